/*
 * Callback wrapper that runs MainActivity.requestLocation each time it is invoked.
 */
package com.example.telvono

class RequestLocationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.requestLocation()
}
