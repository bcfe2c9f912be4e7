/*
 * Renders the "Sign Out" profile menu row. A click logs telemetry event 3 and then calls
 * onSignOut.
 */
package app.profile.imagecrop

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.textfield.ProfileMenuItem
import app.telvono.viewmodels.Telemetry

@Composable
fun LazyItemScope.SignOutItem(onSignOut: () -> Unit) {
    val logoutIcon = Icons.AutoMirrored.Outlined.Logout
    ProfileMenuItem(
        icon = logoutIcon,
        label = "Sign Out",
        onClick = remember<(String) -> Unit>(onSignOut) {
            {
                // The event is logged before onSignOut runs. remember keyed on onSignOut keeps
                // this lambda until the callback changes, and the route argument is unused.
                Telemetry.logEvent(3)
                onSignOut()
            }
        }
    )
}
