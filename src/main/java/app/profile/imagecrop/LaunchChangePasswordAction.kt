package app.profile.imagecrop

import app.telvono.viewmodels.Telemetry
import app.store.UserStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Adapter for the change-password page action: launches a coroutine that
 *  shows the password-updated snackbar. */
class LaunchChangePasswordAction(
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Each call starts a new coroutine in the given scope, so repeated calls can queue several
     * snackbars.
     */
    override fun invoke() {
        scope.launch {
            Telemetry.logEvent(4)
            UserStore.snackbarHostState.value.showSnackbar("Your password has been updated")
        }
    }
}
