/*
 * Listens for navigation changes and writes each visit to both the auth log and Logcat under the
 * "SavedState" tag. When the destination has arguments, only those readable as strings are
 * appended as {key: value} pairs. A destination without a route prints as "unknown".
 */
package scorecard

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.auth.AuthManager

object NavigationLogger : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        var args = ""
        if (arguments != null) {
            arguments.keySet().forEach { key ->
                val value = arguments.getString(key)
                // getString returns null for values that are absent or not strings, so those keys
                // are skipped.
                if (value != null) {
                    args += " {$key: $value} "
                }
            }
            AuthManager.log(
                "User navigated to ${destination.route ?: "unknown"} with $args"
            )
            Log.d(
                "SavedState",
                "User navigated to ${destination.route ?: "unknown"} with $args"
            )
        } else {
            AuthManager.log(
                "User navigated to ${destination.route ?: "unknown"}"
            )
            Log.d(
                "SavedState",
                "User navigated to ${destination.route ?: "unknown"}"
            )
        }
    }
}
