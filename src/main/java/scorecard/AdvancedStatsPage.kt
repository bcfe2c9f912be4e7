package scorecard

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.actions.LiveScorecardAction
import app.golf.state.ScoringState
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.DrawerAction

/**
 * The advanced statistics of the current hole ("advanced_stats"): fairway, green, putts, sand shots
 * and penalties of the signed-in player, each change sent as UpdateHoleAdvancedStat.
 */
@Composable
fun AdvancedStatsPage(
    navController: NavController,
    scoringState: ScoringState,
    onEvent: (LiveScorecardAction) -> Unit
) {
    // currentHole counts from 0 and the title counts from 1, so currentHole 0 shows "Hole 1
    // Stats". Done only pops back, since each change was already sent through onEvent.
    ActionDrawerNav(
        navController = navController,
        title = "Hole ${scoringState.currentHole + 1} Stats",
        actions = listOf(DrawerAction("Done") { navController.popBackStack() })
    ) {
        ScoringWidget(scoringState = scoringState, onScoringEvent = onEvent)
    }
}
