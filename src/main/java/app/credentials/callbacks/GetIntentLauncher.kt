/*
 * Launches the sign-in PendingIntent's sender for a result under the stored request code, passing
 * no fill-in intent, flags or options.
 */
package app.credentials.callbacks

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

/** Starts the get sign-in intent sender and reports a send failure to the activity. */
class GetIntentLauncher(
    val activity: HiddenActivity,
    val requestCode: Int
) : (PendingIntent) -> Unit {
    override fun invoke(value: PendingIntent) {
        try {
            // Set before the launch, so it stays set even when sending throws.
            activity.b = true
            activity.startIntentSenderForResult(
                value.intentSender, requestCode, null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            // activity.a must be non-null here, or !! throws.
            activity.a(
                activity.a!!, "GET_UNKNOWN",
                "During get sign-in intent, one tap ui intent sender failure: ${e.message}"
            )
        }
    }
}
