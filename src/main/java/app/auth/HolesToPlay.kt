package app.auth

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Success callback of CreateAccount: runs CreateAccountCoroutine in the screen's scope with the
 * new account's credentials.
 */
class HolesToPlay(
    private val scope: CoroutineScope,
    private val onSend: (String, String) -> Unit,
    private val navController: NavController
) : (String, String) -> Unit {
    /**
     * onSend is not called here; it goes to CreateAccountCoroutine with the credentials. Launching
     * in the screen's scope means a cancelled scope never navigates.
     */
    override fun invoke(email: String, password: String) {
        // The credentials arrive on a network thread; saving them and navigating run on the main thread.
        scope.launch(Dispatchers.Main) { CreateAccountCoroutine(onSend, email, password, navController) }
    }
}
