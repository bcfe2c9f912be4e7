/*
 * Reacts when a Firebase ID-token request completes: on success with a token, it builds an API
 * client and trades that token for a TelvoNo token, and hands any non-null result to
 * CurrentUserUpdater.
 */
package app.telvono.viewmodels

import com.example.telvono.api.requests.getTelvoNoAPI
import com.example.telvono.api.requests.getTelvoNoToken
import com.example.telvono.models.User
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

/**
 * Exchanges the ID token from a completed task for a TelvoNo token for this user.
 */
internal class TelvoNoTokenListener(
    private val user: User
) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        // isSuccessful is checked first because reading result from a failed task throws. Failures
        // and null tokens are dropped with no callback.
        if (task.isSuccessful && task.result.token != null) {
            val api = getTelvoNoAPI(null, null)
            val idToken: String = task.result.token!!
            getTelvoNoToken(api, user, idToken) { it?.let(CurrentUserUpdater) }
        }
    }
}
