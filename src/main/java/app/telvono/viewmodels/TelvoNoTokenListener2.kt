/*
 * Handles completion of a Firebase ID token request. On success with a non-null token, it calls
 * getTelvoNoToken for the user and passes any non-null result to an InstallationRegistrar built
 * from the callback, view model and task.
 */
package app.telvono.viewmodels

import com.google.firebase.auth.GetTokenResult
import com.example.telvono.api.requests.getTelvoNoAPI
import com.example.telvono.api.requests.getTelvoNoToken
import com.example.telvono.models.User
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TelvoNoTokenListener2(val user: User, val viewModel: AuthViewModel, val success: (String, String) -> Unit) : OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        // A failed task or a null token ends here, and nothing further happens.
        if (task.isSuccessful && task.result.token != null) {
            val api = getTelvoNoAPI(null, null)
            getTelvoNoToken(api, user, task.result.token!!, { it?.let(InstallationRegistrar(success, viewModel, task)) })
        }
    }
}
