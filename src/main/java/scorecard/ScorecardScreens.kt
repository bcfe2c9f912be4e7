/*
 * Full-scorecard screen. On entry it requests the live scorecard for the current key, then shows
 * it in a padded lazy list. The list sits inside a drawer with a back button and a Continue action
 * that returns to the play route.
 */
package scorecard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.DrawerAction as ActionItem
import app.actions.LiveScorecardAction
import app.golf.state.ScoringState
import app.ui.theme.LocalSpacing

@Composable
fun ScorecardOverviewList(
    scoringState: ScoringState,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = LocalSpacing.current.listPadding)
    ) {
        // The list holds one item, and a new content object is built each time that item composes.
        item { ScorecardItemContent2(scoringState).invoke(this) }
    }
}

@Composable
fun ScorecardOverviewPage(
    navController: NavController,
    scoringState: ScoringState,
    onScoringEvent: (LiveScorecardAction) -> Unit
) {
    // Keyed on the scorecard key, so the fetch runs again only when the key changes, not on every
    // recomposition.
    LaunchedEffect(scoringState.liveScorecard.liveScorecardKey) {
        onScoringEvent(LiveScorecardAction.GetLiveScorecard(scoringState.liveScorecard.liveScorecardKey))
    }

    // Continue builds the play route from the key at click time. For example, key 42 gives
    // "play?liveScorecardID=42".
    ActionDrawerNav(
        navController = navController,
        title = "Full Scorecard",
        showBackButton = true,
        actions = listOf(
            ActionItem(
                title = "Continue",
                onClick = {
                    navController.navigate("play?liveScorecardID=${scoringState.liveScorecard.liveScorecardKey}")
                }
            )
        )
    ) {
        ScorecardOverviewList(scoringState)
    }
}
