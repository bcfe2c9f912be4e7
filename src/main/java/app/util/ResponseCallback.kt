/*
 * Declares a callback for a MatchDestination and its LocationResult, with FormModifiers, which
 * ignores both, as the default.
 */
package app.util

import java.io.IOException

interface ResponseCallback {

    @Throws(IOException::class)
    fun onResponse(
        call: MatchDestination,
        response: LocationResult,
    )

    companion object {
        val DEFAULT: ResponseCallback = FormModifiers
    }
}
