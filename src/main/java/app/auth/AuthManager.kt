package app.auth

import android.content.Context
import com.example.telvono.models.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The signed-in user's side of Firebase: crash reports carry the user id and a log of what the
 * user did (Crashlytics), and the user signs in to Firebase Auth with the custom token that the
 * server hands out with the user.
 */
object AuthManager {
    /**
     * Returns the Crashlytics instance, not the manager; log below writes through it to the crash
     * report's log.
     */
    fun getInstance(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** The manager itself, for callers that hold a context. */
    fun getInstance(context: Context): AuthManager = this

    fun log(message: String) = getInstance().log(message)

    /**
     * Signs in with the user's firebaseToken; a user without one is not signed in. On success
     * onSignedIn gets the Firebase user, else onMessage gets the reason.
     */
    fun signIn(user: User, onMessage: (String) -> Unit, onSignedIn: (FirebaseUser?) -> Unit) {
        val firebaseAuth = FirebaseAuth.getInstance()
        // A user whose firebaseToken is null leaves the method at once, and neither onMessage nor
        // onSignedIn is called.
        user.firebaseToken?.let { token ->
            firebaseAuth.signInWithCustomToken(token).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // currentUser is read once sign-in has succeeded; its nullable type is passed
                    // on as it is.
                    onSignedIn(firebaseAuth.currentUser)
                } else {
                    // Used when the task failed but its exception is null or has no message.
                    onMessage(task.exception?.message ?: "Failed to login to firebase")
                }
            }
        }
    }
}
