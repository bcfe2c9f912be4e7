/*
 * Shows the details of one scorecard. ScorecardDetailsPage creates the view model and asks it once
 * for the scorecard by id. It collects the view model's UI state and the user store's pending
 * requests, then wraps ScorecardRoundDetails in an action drawer. The drawer offers an edit action
 * only when the scorecard has a live key. ScorecardRoundDetails lists the scorecard's games, with
 * an optional summary header for the matched round and a notes subheader. It draws each round's
 * scorecard and adds a GHIN posting button for the current user's round. Both the scorecard and
 * the button navigate through onSubmit, which the page builds from its navigation controller.
 */
package app.courses

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.ScorecardAction2 as ScorecardAction
import app.ui.theme.AppTheme
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import app.store.UserStore
import app.telvono.viewmodels.ScorecardViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.GSItemList
import app.ui.textfield.RoundScorecard
import com.example.data.models.Scorecard
import com.example.telvono.ScorecardActivity

@Composable
fun ScorecardRoundDetails(
    modifier: Modifier = Modifier,
    scorecardID: String,
    userID: String,
    currentScorecard: Scorecard,
    onSubmit: (String) -> Unit = {}
) {
    val scorecard = currentScorecard
    // A null games list becomes empty so the item list always gets a list. The header lookup below
    // uses the nullable list, which yields null in that case as well.
    val games = scorecard.games ?: emptyList()
    // Picks the first round belonging to userID (a user's id or, from another user's round list,
    // their username); if none matches, the summary header is left out.
    val round = scorecard.games?.firstOrNull { it.user.id == userID || it.user.username == userID }
    // Collected with lifecycle awareness, so the per-round ownership check below recomposes when
    // the signed-in user changes.
    val userState = UserStore.currentUser.collectAsStateWithLifecycle()
    Column(modifier = modifier) {
        // While the scorecard has no id, nothing at all is drawn, not even an empty list or
        // header.
        if (scorecard.id != null) {
            GSItemList(
                items = games,
                header = {
                    round?.let { round ->
                        item { RoundSummaryItem(round) }
                    }
                },
                subHeader = {
                    scorecard.let { scorecard ->
                        if (scorecard.message.isNotBlank()) {
                            // Notes appear only when the message has non-whitespace text; a
                            // message of only spaces gives no section.
                            item { RoundNotesSection(scorecard) }
                        }
                    }
                },
                padding = PaddingValues(horizontal = AppTheme.dimensions.horizontalPadding, vertical = 0.dp)
            ) { round ->
                Column(
                    modifier = Modifier.padding(vertical = AppTheme.dimensions.verticalPadding),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.horizontalPadding)
                ) {
                    // Every round in the list gets its own scorecard, and any navigation it
                    // triggers goes through onSubmit.
                    RoundScorecard(
                        round = round,
                        scorecardID = scorecardID,
                        navigate = onSubmit,
                        showFront = true
                    )

                    // Only the current user's own round can be posted, and only with a GHIN number on file
                    if (round.user.id == userState.value.id) {
                        // The button also needs a GHIN number that is neither null nor blank.
                        val ghinNumber = userState.value.ghinNumber
                        if (!ghinNumber.isNullOrBlank()) {
                            // Clicking calls onSubmit with "submit_ghin/" plus the round's
                            // competitionId. For example, competitionId 42 gives the route
                            // "submit_ghin/42".
                            ButtonByVariant(
                                modifier = Modifier.fillMaxWidth(),
                                text = "Post To GHIN",
                                variant = ButtonVariant.ELEVATED,
                                onClick = SubmitGhinAction(onSubmit, round)
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ScorecardDetailsPage(
    modifier: Modifier = Modifier,
    navController: NavController, // Navigation controller
    scorecardID: String,
    userID: String,
) {
    val context = LocalContext.current
    // The initializer runs only when no ScorecardViewModel exists yet for this owner; later
    // recompositions get the same instance.
    val viewModel: ScorecardViewModel = viewModel { ScorecardViewModel() }
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val itemsState = UserStore.pendingRequests.collectAsStateWithLifecycle()

    // key1 = true never changes, so the fetch runs once when the page enters composition. A later
    // change of scorecardID alone does not fetch again.
    LaunchedEffect(key1 = true) {
        viewModel.handleEvent(ScorecardAction.GetScorecard(scorecardID))
    }

    // Read from collected state, so the action list is rebuilt whenever the loaded scorecard
    // changes.
    val liveScorecardKey = state.value.currentScorecard.liveScorecardKey

    // A null or blank live key gives the drawer no actions at all.
    val actions =
        if (!liveScorecardKey.isNullOrBlank())
            // The one edit action starts ScorecardActivity with a "liveScorecardKey" extra. At
            // click time it reads the key again from the current state rather than using the value
            // captured during composition.
            listOf(
                DrawerAction(
                    type = ButtonVariant.ELEVATED,
                    leadingIcon = rememberVectorPainter(Icons.Filled.Edit),
                    onClick = {
                        val intent = Intent(context, ScorecardActivity::class.java)
                        intent.putExtra("liveScorecardKey", state.value.currentScorecard.liveScorecardKey)
                        context.startActivity(intent)
                    }
                )
            ) else emptyList()

    // hasItems follows UserStore.pendingRequests, not this scorecard.
    ActionDrawerNav(
        modifier = modifier,
        navController = navController,
        title = "Round Summary",
        loading = itemsState.value.isNotEmpty(),
        actions = actions,
        content = {
            ScorecardRoundDetails(
                scorecardID = scorecardID,
                userID = userID,
                currentScorecard = state.value.currentScorecard,
                onSubmit = NavigateToRouteAction(navController)
            )
        }
    )
}
