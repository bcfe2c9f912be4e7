/*
 * Logs each navigation through AuthManager.log. The message names the destination route, or
 * "unknown" when the route is null. When an argument bundle is present, it also lists every
 * argument whose getString value is non-null.
 */
package app.courses

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.auth.AuthManager

// ─────────────────────────────────────────────────────────────────────────────
// NavigationLogger
// NavController.OnDestinationChangedListener wired in MainRouter.
// Logs the route and its string arguments on each navigation.
// ─────────────────────────────────────────────────────────────────────────────

internal object NavigationLogger : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (arguments != null) {
            var stringBuilder = ""
            // Values that are not strings read as null from getString and are skipped, so a bundle
            // holding only such values logs nothing after "with".
            for (key in arguments.keySet()) {
                val value = arguments.getString(key)
                if (value != null) {
                    // Each pair is appended with surrounding spaces, e.g. " {id: 42} ", so
                    // adjacent pairs are separated by two spaces.
                    stringBuilder += " {$key: $value} "
                }
            }
            AuthManager.log("User navigated to ${destination.route ?: "unknown"} with $stringBuilder")
        } else {
            AuthManager.log("User navigated to ${destination.route ?: "unknown"}")
        }
    }
}
