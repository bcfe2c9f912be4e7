package scorecard

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.runtime.Composable
import app.ui.textfield.AppBar
import app.ui.theme.spacing

/**
 * Builds the action menu; which entries appear depends on showLeaderboards, and each non-exit
 * entry reports its destination's route through onSelect.
 */
class ScorecardActionsContent(
    private val onSelect: (String) -> Unit,
    private val fallbackName: String,
    // accepted but not stored
    changed: Int = 0,
    private val showLeaderboards: Boolean,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing)) {
            // The first entry reports the submit route for fallbackName (the scorecard's key), so the
            // caller must recognise that name.
            AppBar(
                title = "Finish & Submit",
                icon = Icons.Outlined.TaskAlt,
                onClick = { SubmitUrlHandler(onSelect, fallbackName)(fallbackName) }
            )
            AppBar(
                title = "Maps",
                onClick = { MapOptionsAction(onSelect)("Maps") }
            )
            // Leaderboards and Notes are mutually exclusive, and the exit entry's label changes
            // with them.
            if(showLeaderboards) {
                AppBar(
                    title = "Leaderboards",
                    onClick = { LeaderboardClickHandler(onSelect)("Leaderboards") }
                )
                // Finishing only works when context is an Activity; any other Context makes this
                // tap do nothing.
                AppBar(title = "Exit Scorecard", icon = Icons.AutoMirrored.Outlined.ExitToApp, onClick = { (context as? Activity)?.finish() })
            } else {
                AppBar(title = "Notes", onClick = { OpenNotesHandler(onSelect)("Notes") })
                AppBar(title = "Leave Scorecard", icon = Icons.AutoMirrored.Outlined.ExitToApp, onClick = { (context as? Activity)?.finish() })
            }
        }
    }
}
