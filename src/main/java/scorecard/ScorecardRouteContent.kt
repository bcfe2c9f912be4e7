/*
 * Navigation destination content that turns a back stack entry into a ScorecardScreen. It passes
 * the nav controller and the current settings, adapts settings events through the settings view
 * model, and routes dispatch to the scoring view model's onEvent.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.golf.state.ScorecardSettingsState
import app.telvono.viewmodels.ScorecardSettingsViewModel
import app.telvono.viewmodels.ScoringViewModel

class ScorecardRouteContent(
    private val onScore: State<ScorecardSettingsState>,
    private val eventHandler: NavHostController,
    private val settingsHost: ScorecardSettingsViewModel,
    private val defaultKey: ScoringViewModel,
    private val nullSafety: String
) {
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // Reading onScore.value here means a change to that State recomposes the screen. If the
        // arguments bundle or the liveScorecardKey argument is absent, the constructor's fallback
        // string is used, and an absent userSearch becomes an empty string.
        ScorecardScreen(
            navController = eventHandler,
            scorecardState = onScore.value,
            key = p2.arguments?.getString("liveScorecardKey") ?: nullSafety,
            userSearch = p2.arguments?.getString("userSearch") ?: "",
            onSettings = ScorecardSettingsEventAdapter(settingsHost),
            dispatch = defaultKey::onEvent
        )
    }
}
