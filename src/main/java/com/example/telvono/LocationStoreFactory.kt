/*
 * Each call of this lambda returns a new StateViewModelFactory, used as a factory producer.
 */
package com.example.telvono

val LocationStoreFactory =
	{
		StateViewModelFactory()
	}
