package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Leaves the live round for the app's home, where the submitted round is listed; the live-scorecard
 * activity is closed so back does not return to a finished round.
 */
fun Context.onScorecardSubmitted() = launchFromContext(this)

/** Opens the app's home (MainActivity) from the live round and closes the round's activity. */
fun launchFromContext(context: Context) {
    // The launcher entry of the manifest is MainActivity.
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
        // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP removes activities
        // above an existing MainActivity instead of stacking a new one.
        context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
    (context as? Activity)?.finish()
}
