package app.auth

import com.example.data.models.GenericResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Response callback of SendRecoveryLink: shows the server's answer through
 * ResetPasswordSendCoroutine in the screen's scope.
 */
class DuffersStrikeButton(private val scope: CoroutineScope) : (GenericResponse) -> Unit {
    override fun invoke(response: GenericResponse) {
        // Each response starts its own coroutine; if the screen's scope is already cancelled,
        // ResetPasswordSendCoroutine does not run.
        scope.launch { ResetPasswordSendCoroutine(response) }
    }
}
