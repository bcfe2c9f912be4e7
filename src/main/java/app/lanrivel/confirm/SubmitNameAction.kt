package app.lanrivel.confirm

import android.os.Handler
import android.os.Looper
import app.telvono.viewmodels.ScorecardViewModel
import app.actions.ScorecardAction2 as ScorecardEvent
import androidx.navigation.NavController as k_2

/**
 * SubmitNameAction — Marks the current notification as read and navigates back.
 *
 * Parameters (captured):
 *   name (String) — The notification ID to mark as read. Empty string means skip marking.
 *   onSubmit (ScorecardViewModel) — Receives the MarkNotificationRead event.
 *   navController (k_2) — Used to navigate back.
 *
 * UI Behavior: Dispatches MarkNotificationRead with the notification ID and navigates
 *   back once that is done. If there is no notification ID, navigates back immediately.
 */
class SubmitNameAction(
    private val name: String,
    private val onSubmit: ScorecardViewModel,
    private val navController: k_2,
) : Function0<Unit> {
    override fun invoke() {
        // An empty name means there is no notification to mark, so marking is skipped.
        if (name != "") {
            // Navigation back runs inside the event's callback, so it waits until marking is done
            // instead of leaving the screen first.
            onSubmit.handleEvent(
                ScorecardEvent.MarkNotificationRead(name) { Handler(Looper.getMainLooper()).post { navController.popBackStack() } },
            )
        } else {
            // With no notification to mark, navigating back happens at once (on the main thread:
            // this runs in the post's answer, on a network thread).
            Handler(Looper.getMainLooper()).post { navController.popBackStack() }
        }
    }
}
