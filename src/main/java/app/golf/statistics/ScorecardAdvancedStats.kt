/*
 * Shows the advanced statistics for one round of a scorecard. The page gets a ScorecardViewModel
 * through StatisticsViewModelInitializer and asks it to load the scorecard. It then finds the
 * round by id in the current state and draws nothing until that round has advanced scoring
 * results. Once they exist, ActionDrawerNav hosts AdvancedStatsContent, which hands the results
 * and a round summary section to AdvancedStatisticsContent.
 */
package app.golf.statistics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.ScorecardAction2 as ScorecardAction
import app.telvono.viewmodels.ScorecardViewModel
import app.round.ui.RoundComposables
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.SectionDivider
import app.ui.textfield.SectionLayout
import app.ui.textfield.SectionsContent
import app.store.UserStore
import com.example.data.models.Round
import app.ui.theme.AppTheme

@Composable
fun ScorecardAdvanceStatisticsPage(
    modifier: Modifier = Modifier,
    navController: NavController,
    scorecardID: String = "",
    roundId: String = ""
) {
    // checkNotNull throws an IllegalStateException with this message if no ViewModelStoreOwner is
    // provided, and the same owner returns the same instance on each recomposition.
    val scorecardViewModel: ScorecardViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        },
        initializer = StatisticsViewModelInitializer
    )
    val scorecardState = scorecardViewModel.uiState.collectAsState()
    val scorecardScreenState = scorecardState.value
    val scorecard = scorecardScreenState.currentScorecard
    // With the default empty roundId, a game matches only if its id is also empty.
    val round = scorecard.games.firstOrNull { it.id == roundId }
    val ghinInformation = UserStore.ghinInformation.collectAsState()

    // The constant key starts the effect once, when the page enters composition, so a later change
    // to scorecardID does not reload anything.
    LaunchedEffect(true) {
        scorecardViewModel.handleEvent(
            ScorecardAction.GetScorecard(scorecardID)
        )
    }

    // Until the scorecard is loaded, or if the round has no results, the page is blank; a new
    // uiState value recomposes it and runs this check again.
    if (round == null || round.advancedScoringResults == null) {
        return
    }
    val hasGhinInformation = ghinInformation.value.isNotEmpty()

    ActionDrawerNav(
        modifier = modifier.fillMaxWidth(),
        navController = navController,
        title = "Advanced Stats",
        content = { AdvancedStatsContent(game = round) },
    )
}

@Composable
fun AdvancedStatsContent(
    modifier: Modifier = Modifier,
    game: Round,
) {
    val advancedStats = game.advancedScoringResults

    AdvancedStatisticsContent(modifier, advancedStats) {
        Column(modifier = Modifier) {
            SectionLayout.Section {
                SectionsContent(
                    modifier = Modifier
                        .padding(AppTheme.spacing.contentPadding),
                    columns = RoundComposables.roundToCardContent(game)
                )
            }
            SectionDivider()
        }
    }
}
