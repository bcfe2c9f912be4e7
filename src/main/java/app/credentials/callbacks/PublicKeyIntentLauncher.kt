/*
 * Launches the public key creation PendingIntent's sender for a result under the stored request
 * code, with no fill-in intent, flags or options.
 */
package app.credentials.callbacks

import android.app.PendingIntent
import android.content.IntentSender
import androidx.credentials.playservices.HiddenActivity

/** Starts the public key creation intent sender and reports a send failure to the activity. */
class PublicKeyIntentLauncher(
    val activity: HiddenActivity,
    val requestCode: Int
) : (PendingIntent) -> Unit {
    override fun invoke(value: PendingIntent) {
        try {
            // Set before the launch, so it stays set even if sending throws.
            activity.b = true
            activity.startIntentSenderForResult(
                value.intentSender, requestCode, null, 0, 0, 0, null
            )
        } catch (e: IntentSender.SendIntentException) {
            // Requires activity.a to be non-null, or !! throws.
            activity.a(
                activity.a!!,
                "CREATE_UNKNOWN",
                "During public key credential, found IntentSender failure on public key creation: ${e.message}"
            )
        }
    }
}
