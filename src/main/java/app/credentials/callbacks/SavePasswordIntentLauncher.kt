/*
 * Launches the save-password sender, read through the value's a property, for a result under the
 * stored request code.
 */
package app.credentials.callbacks

import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

/** Starts the save password intent sender and reports a send failure to the activity. */
class SavePasswordIntentLauncher(
    val activity: HiddenActivity,
    val requestCode: Int
) : (h5.i_2) -> Unit {
    override fun invoke(value: h5.i_2) {
        try {
            // Set first, so it remains set even when the send fails.
            activity.b = true
            activity.startIntentSenderForResult(
                value.a.intentSender, requestCode, null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            // Only SendIntentException is caught; activity.a must be non-null here.
            activity.a(
                activity.a!!,
                "CREATE_UNKNOWN",
                "During save password, found UI intent sender failure: ${e.message}"
            )
        }
    }
}
