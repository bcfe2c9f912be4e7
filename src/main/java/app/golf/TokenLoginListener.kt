/*
 * Turns the outcome of a Firebase sign-in task into either a success callback with the current
 * user's id or an error callback with a message.
 */
package app.golf

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

class TokenLoginListener(
    private val onSuccess: (String) -> Unit,
    private val firebaseAuth: FirebaseAuth,
    private val onError: (String) -> Unit
): OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        if(task.isSuccessful) {
            // sign in success
            this.onSuccess(firebaseAuth.currentUser?.uid ?: "")
        } else {
            // Falls back to a fixed message when the task carries no exception or message.
            val firebaseError = task.exception?.message ?: "Failed to login to firebase"
            this.onError(firebaseError)
        }
    }
}
