/*
 * Draws a row of view-switch buttons for the live scorecard. The map and scorecard buttons always
 * appear, and the stats button appears unless hideStatsButton is set. The button matching
 * liveState.scorecaredView gets the PRIMARY variant and the rest get ICON, so the row shows which
 * view is current. Clicks only call the constructor callbacks; the bar changes no state itself, so
 * its caller must update liveState and recompose it. The map and scorecard icons are built lazily
 * on first use and then shared by every bar.
 */
package scorecard

import app.golf.state.ScorecardSettingsState
import app.telvono.viewmodels.ScorecardView
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.icons.StatsIcon
import app.ui.theme.AppTheme
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

internal class ViewSwitcherBar(
    private val liveState: ScorecardSettingsState, private val onPrimaryClick: () -> Unit, changedBits: Int,
    private val onSecondaryClick: () -> Unit, private val hideStatsButton: Boolean, private val onStatsClick: () -> Unit
) {
    /**
     * When hideStatsButton is true and the current view is STATS, none of the shown buttons is
     * PRIMARY.
     */
    @Composable operator fun invoke() {
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
            val primaryVariant = if (liveState.scorecaredView == ScorecardView.MAP) ButtonVariant.PRIMARY else ButtonVariant.ICON
            // Wrapping the callback in a remembered lambda keyed on it keeps the same onClick
            // instance across recompositions until the callback itself changes; the other two
            // buttons do the same.
            ButtonByVariant(leadingIcon = rememberVectorPainter(mapIcon), variant = primaryVariant, onClick = remember(onPrimaryClick) { { onPrimaryClick() } })
            val secondaryVariant = if (liveState.scorecaredView == ScorecardView.SCORECARD) ButtonVariant.PRIMARY else ButtonVariant.ICON
            ButtonByVariant(leadingIcon = rememberVectorPainter(scorecardIcon), variant = secondaryVariant, onClick = remember(onSecondaryClick) { { onSecondaryClick() } })
            // The stats button and its variant are computed only when the button is shown.
            if (!hideStatsButton) { val statsVariant = if (liveState.scorecaredView == ScorecardView.STATS) ButtonVariant.PRIMARY else ButtonVariant.ICON
                ButtonByVariant(leadingIcon = rememberVectorPainter(statsIcon()), variant = statsVariant, onClick = remember(onStatsClick) { { onStatsClick() } }) }
        }
    }
}

/**
 * Built by lazy on first read and reused after that: one black-filled path with four closed
 * subpaths in a 24 by 24 viewport.
 */
private val mapIcon by lazy { ImageVector.Builder(name = "Outlined.Map", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).addPath(pathData = PathBuilder().apply { moveTo(20.5f, 3.0f); lineToRelative(-0.16f, 0.03f); lineTo(15.0f, 5.1f); lineTo(9.0f, 3.0f); lineTo(3.36f, 4.9f); curveToRelative(-0.21f, 0.07f, -0.36f, 0.25f, -0.36f, 0.48f); lineTo(3.0f, 20.5f); curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f); lineToRelative(0.16f, -0.03f); lineTo(9.0f, 18.9f); lineToRelative(6.0f, 2.1f); lineToRelative(5.64f, -1.9f); curveToRelative(0.21f, -0.07f, 0.36f, -0.25f, 0.36f, -0.48f); lineTo(21.0f, 3.5f); curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f); close(); moveTo(10.0f, 5.47f); lineToRelative(4.0f, 1.4f); verticalLineToRelative(11.66f); lineToRelative(-4.0f, -1.4f); lineTo(10.0f, 5.47f); close(); moveTo(5.0f, 6.46f); lineToRelative(3.0f, -1.01f); verticalLineToRelative(11.7f); lineToRelative(-3.0f, 1.16f); lineTo(5.0f, 6.46f); close(); moveTo(19.0f, 17.54f); lineToRelative(-3.0f, 1.01f); lineTo(16.0f, 6.86f); lineToRelative(3.0f, -1.16f); verticalLineToRelative(11.84f); close() }.nodes, fill = SolidColor(Color.Black)).build() }
/**
 * Follows the same lazy pattern as mapIcon, with nine closed subpaths in one black-filled path,
 * reused after first access.
 */
private val scorecardIcon by lazy { ImageVector.Builder(name = "Outlined.Apps", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).addPath(pathData = PathBuilder().apply { moveTo(4.0f, 8.0f); horizontalLineToRelative(4.0f); lineTo(8.0f, 4.0f); lineTo(4.0f, 4.0f); verticalLineToRelative(4.0f); close(); moveTo(10.0f, 20.0f); horizontalLineToRelative(4.0f); verticalLineToRelative(-4.0f); horizontalLineToRelative(-4.0f); verticalLineToRelative(4.0f); close(); moveTo(4.0f, 20.0f); horizontalLineToRelative(4.0f); verticalLineToRelative(-4.0f); lineTo(4.0f, 16.0f); verticalLineToRelative(4.0f); close(); moveTo(4.0f, 14.0f); horizontalLineToRelative(4.0f); verticalLineToRelative(-4.0f); lineTo(4.0f, 10.0f); verticalLineToRelative(4.0f); close(); moveTo(10.0f, 14.0f); horizontalLineToRelative(4.0f); verticalLineToRelative(-4.0f); horizontalLineToRelative(-4.0f); verticalLineToRelative(4.0f); close(); moveTo(16.0f, 4.0f); verticalLineToRelative(4.0f); horizontalLineToRelative(4.0f); lineTo(20.0f, 4.0f); horizontalLineToRelative(-4.0f); close(); moveTo(10.0f, 8.0f); horizontalLineToRelative(4.0f); lineTo(14.0f, 4.0f); horizontalLineToRelative(-4.0f); verticalLineToRelative(4.0f); close(); moveTo(16.0f, 14.0f); horizontalLineToRelative(4.0f); verticalLineToRelative(-4.0f); horizontalLineToRelative(-4.0f); verticalLineToRelative(4.0f); close(); moveTo(16.0f, 20.0f); horizontalLineToRelative(4.0f); verticalLineToRelative(-4.0f); horizontalLineToRelative(-4.0f); verticalLineToRelative(4.0f); close() }.nodes, fill = SolidColor(Color.Black)).build() }
/**
 * Returns the shared StatsIcon. Although it is called during every composition of the bar, it
 * hands back that same vector each time instead of building a new one.
 */
private fun statsIcon(): ImageVector = StatsIcon
