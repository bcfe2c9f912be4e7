package app.telvono.viewmodels

import E6.g_2
import com.example.telvono.api.requests.getTelvoNoAPI
import com.example.telvono.api.requests.getTelvoNoToken
import com.example.telvono.models.User
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TelvoNoTokenListener2(val user: User, val viewModel: AuthViewModel, val success: (Any?, Any?) -> Unit) : OnCompleteListener<g_2> {
    override fun onComplete(task: Task<g_2>) {
        // A failed task or a missing token ends here without calling success or reporting
        // anything.
        if (task.isSuccessful && task.result.a != null) {
            val api = getTelvoNoAPI(null, null)
            // The task is passed on so the callback can use its result together with the view
            // model.
            getTelvoNoToken(api, user, task.result.a!!, TelvoNoTokenCallback(success, viewModel, task))
        }
    }
}
