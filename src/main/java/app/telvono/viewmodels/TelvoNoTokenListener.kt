package app.telvono.viewmodels

import com.example.telvono.api.requests.getTelvoNoAPI
import com.example.telvono.api.requests.getTelvoNoToken
import com.example.telvono.models.User
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Exchanges the ID token from a completed task for a TelvoNo token for this user.
 */
internal class TelvoNoTokenListener(
    private val user: User
) : OnCompleteListener<E6.g_2> {
    override fun onComplete(task: Task<E6.g_2>) {
        // A failed task or a null token is ignored and no callback runs.
        if (task.isSuccessful && task.result.a != null) {
            val api = getTelvoNoAPI(null, null)
            val idToken: String = task.result.a!!
            getTelvoNoToken(api, user, idToken, TokenCallback)
        }
    }
}
