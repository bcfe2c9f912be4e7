/*
 * Callback that clears auth with onAuthChange(null, null), logs out of Intercom and navigates to
 * "auth".
 */
package app.profile.imagecrop

import androidx.navigation.NavController
import io.intercom.android.sdk.Intercom

// Define the delete action as a class
class AuthLogoutAction(
    private val onAuthChange: (String?, String?) -> Unit,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        onAuthChange(null, null)
        navController.navigate("auth") {
            Intercom.client().logout()
            // Popping the graph root inclusively empties the back stack, so Back cannot reach
            // earlier screens.
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
}
