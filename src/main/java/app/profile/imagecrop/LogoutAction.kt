/*
 * Sign-out callback that clears auth with onAuthChange(null, null), marks the shared APIAccess
 * instance unauthenticated, logs out of Intercom and navigates to "auth".
 */
package app.profile.imagecrop

import androidx.navigation.NavController
import com.example.telvono.api.APIAccess
import io.intercom.android.sdk.Intercom

// Define actions as classes
class LogoutAction(
    private val onAuthChange: (String?, String?) -> Unit,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        onAuthChange(null, null)
        APIAccess.getInstance().isAuthenticated = false
        navController.navigate("auth") {
            Intercom.client().logout()
            // The inclusive pop of the graph root empties the back stack, so Back cannot reach
            // earlier screens.
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
}
