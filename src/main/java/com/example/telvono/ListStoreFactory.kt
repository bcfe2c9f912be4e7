/*
 * Each call of this lambda returns a new RoundViewModelFactory, used as a factory producer.
 */
package com.example.telvono

val ListStoreFactory =
	{
		RoundViewModelFactory()
	}
