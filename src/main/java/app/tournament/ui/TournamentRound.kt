/*
 * Shows one tournament round: the page asks the view model to load the round once, observes its
 * detail state and hands each new state to the content, which lists a centred round summary card
 * followed, when a scorecard exists, by a hole label row, a spacer and one row per scorecard
 * round.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.TournamentAction2
import app.golf.state.TournamentDetailState
import androidx.compose.runtime.collectAsState
import app.telvono.viewmodels.TournamentDetailsViewModel
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimensions
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.CardSize
import app.ui.textfield.SectionAlignment
import app.ui.textfield.SectionsContent

@Composable
fun TournamentRoundContent(tournamentDetailState: TournamentDetailState, onAction: (TournamentAction2) -> Unit = NoOpStateLambda) {
    // Round and facility are read on each recomposition and combined for the summary card.
    val round = tournamentDetailState.currentRound
    val course = tournamentDetailState.currentFacility

    LazyColumn {
        item {
            AdaptiveScaffold(cardSize = CardSize.FULL, alignment = SectionAlignment.CENTER) {
                SectionsContent(
                    modifier = it.padding(horizontal = AppTheme.spacing.medium, vertical = LocalAppDimensions.current.large).fillMaxWidth(),
                    columnsSpec = roundToListItem(RoundWithFacility(round = round, facility = course))
                )
            }
        }
        // Without a scorecard only the summary card is shown.
        tournamentDetailState.currentRoundScorecard?.let { scoreCard ->
            item {
                HoleLabelItem(tournamentDetailState)(this)
            }
            item {
                SpacerItemHolder.SpacerItem.instance(this)
            }
            // Each row gets the scorecard's rounds and its own index.
            itemsIndexed(scoreCard.rounds) { index, liveRound ->
                app.tournament.ui.RoundRowItem(scoreCard.rounds, tournamentDetailState)(this, index)
            }
        }
    }
}

@Composable
fun TournamentRoundPage(
    navController: NavController,
    tournamentID: String,
    roundID: String,
) {

    // The view model comes from the current view model store owner, so recompositions reuse the
    // same instance.
    val viewModel = viewModel<TournamentDetailsViewModel>()
    val tournamentDetailState = viewModel.detailState.collectAsState()

    // The constant key starts the load once when the page enters composition; recompositions do
    // not repeat it.
    LaunchedEffect(true) {
        viewModel.handleEvent(TournamentAction2.GetTournamentRound(tournamentID, roundID))
    }
    ActionDrawerNav(
        navController = navController,
        title = "Round Details",
        loading = tournamentDetailState.value.currentTournament.id == null
    ) {
        TournamentRoundContent(tournamentDetailState.value, onAction = viewModel::handleEvent)
    }
}
