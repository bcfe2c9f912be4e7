/*
 * Launches the begin-sign-in sender, taken from the value's a property, for a result under the
 * stored request code.
 */
package app.credentials.callbacks

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

/** Starts the begin sign-in intent sender and reports a send failure to the activity. */
class SignInIntentLauncher(
    val activity: HiddenActivity,
    val requestCode: Int
) : (h5.c_2) -> Unit {
    override fun invoke(value: h5.c_2) {
        try {
            // Set before starting, so a failed send still leaves it set.
            activity.b = true
            activity.startIntentSenderForResult(
                value.a.intentSender, requestCode, null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            // Other exception types propagate to the caller.
            activity.a(
                activity.a!!, "GET_UNKNOWN",
                "During begin sign in, one tap ui intent sender failure: ${e.message}"
            )
        }
    }
}
