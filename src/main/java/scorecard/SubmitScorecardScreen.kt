/*
 * Builds the finish-and-submit page: a drawer with cancel and Submit buttons around a lazy list
 * that holds the round-end notice and a scorecard item. Data leaves only through onEvent. On first
 * composition the page requests the live scorecard for the current key. Submit sends the key, the
 * round notes and a ContextLauncher, so the submitted-scorecard step runs against this screen's
 * context. Cancel only pops the navigation back stack.
 */
package scorecard

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.actions.LiveScorecardAction
import app.actions.LiveScorecardAction.GetLiveScorecard
import app.actions.LiveScorecardAction.SubmitScorecard
import app.golf.state.ScoringState
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.ButtonOrientation

@Composable
internal fun ScoringScreen(
    scoringState: ScoringState,
    onEvent: (LiveScorecardAction) -> Unit,
) {
    LazyColumn {
        // Reuses the shared notice lambda instead of an inline block that would be recreated on
        // each composition.
        item(content = ScoringLambdas.roundEndInfoLambda)
        item {
            ScorecardItemContent(
                settings = scoringState
            )
        }
    }
}

@Composable
fun SubmitScorecardPage(
    navController: NavController,
    text: String = "",
    scoringState: ScoringState,
    onEvent: (LiveScorecardAction) -> Unit = {},
) {
    val context = LocalContext.current
    // Because the key is the constant true, this effect runs once when the page enters composition
    // and is not restarted by recomposition.
    LaunchedEffect(true) {
        onEvent(GetLiveScorecard(scoringState.liveScorecard.liveScorecardKey))
    }

    val actions = listOf(
        DrawerAction(
            title = "cancel",
            type = ButtonVariant.ELEVATED,
            onClick = { navController.popBackStack() }
        ),
        DrawerAction(
            title = "Submit",
            onClick = {
                val liveScorecardKey = scoringState.liveScorecard.liveScorecardKey
                val roundNotes = scoringState.roundNotes
                onEvent(SubmitScorecard(liveScorecardKey, roundNotes, ContextLauncher(context)))
            }
        )
    )

    ActionDrawerNav(
        navController = navController,
        title = "Finish & Submit",
        drawerActions = actions,
        orientation = ButtonOrientation.HORIZONTAL,
    ) {
        ScoringScreen(
            scoringState = scoringState,
            onEvent = onEvent
        )
    }
}
