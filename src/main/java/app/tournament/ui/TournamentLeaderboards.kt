/*
 * Builds the tournament leaderboards screen in Compose. TournamentLeaderboardsPage gets
 * leaderboard and sponsor view models, collects their state, requests the initial data once, and
 * hosts LeaderboardContent inside an action drawer with a refresh button.
 * TournamentLeaderboardsContent lays out one lazy list: an optional sponsor item, a header, a
 * spacer item, skins rows for skins boards, score rows, and an optional footer. The leaderboard's
 * type decides which row composable is used and which route a tapped row opens.
 * TournamentLeaderboardsHeader shows a picker of the available leaderboards and reports the user's
 * choice back as a LeaderboardAction.
 */
package app.tournament.ui

import app.actions.LeaderboardAction
import app.actions.TournamentSponsorAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.data.models.tms.TournamentLeaderboard
import com.example.data.models.tms.TournamentLeaderboardScore
import com.example.data.models.tms.TournamentLeaderboardSkin
import com.example.data.models.tms.TournamentSponsor
import app.golf.state.TournamentLeaderboardState
import app.store.UserStore
import app.ui.theme.LocalDimens
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ButtonRole
import app.ui.textfield.DrawerAction
import app.ui.textfield.GSItemList
import app.ui.textfield.ItemPicker
import app.util.DateFormatter
import app.telvono.viewmodels.TournamentLeaderboardsViewModel
import app.telvono.viewmodels.TournamentSponsorsViewModel
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * Type "round_match" renders TeamScoreRow and opens a match route keyed by scorecardKey. Every
 * other type renders PlayerScoreSummary and opens a team route keyed by teamKey. The content slot
 * appears only in the footer, and only for non-skins boards with no scores. navigate receives the
 * finished route string.
 */
@Composable
fun TournamentLeaderboardsContent(
    tournamentLeaderboard: TournamentLeaderboard,
    sponsor: TournamentSponsor?,
    tournamentID: String,
    tournamentLeaderboardState: TournamentLeaderboardState,
    onEvent: (LeaderboardAction) -> Unit,
    content: @Composable () -> Unit = { },
    navigate: (String) -> Unit
) {
    val leaderboard = tournamentLeaderboard
    val scores = leaderboard.scores
    // The same screen padding is used on all four sides of the list.
    val padding = PaddingValues(
        horizontal = LocalDimens.current.screenPadding,
        vertical = LocalDimens.current.screenPadding
    )
    // Example: with tournamentID "t1", leaderboard id "L2" and scorecardKey "s9", a round_match
    // row opens "tournament_details/t1/leaderboards/L2/match/s9".
    val navigateHandler: (TournamentLeaderboardScore) -> Unit = { score ->
        if (leaderboard.type == "round_match") {
            navigate("tournament_details/$tournamentID/leaderboards/${leaderboard.id}/match/${score.scorecardKey}")

        } else {
            // Example: with teamKey "k3" and scoringSystem "stroke", this opens
            // "tournament_details/t1/leaderboards/L2/k3?scoringSystem=stroke".
            navigate("tournament_details/$tournamentID/leaderboards/${leaderboard.id}/${score.teamKey}?scoringSystem=${leaderboard.scoringSystem}")
        }
    }
    GSItemList(
        items = scores,
        padding = padding,
        onClick = navigateHandler,
        itemContent = { score ->
            if (leaderboard.type == "round_match") {
                TeamScoreRow(
                    modifier = Modifier.fillMaxWidth(),
                    tournamentLeaderboardScore = score,

                    )
            } else {
                PlayerScoreSummary(
                    modifier = Modifier.fillMaxWidth(),
                    tournamentLeaderboardScore = score,
                    tournamentLeaderboard = tournamentLeaderboard
                )
            }
        },
        header = {
            if (sponsor != null) {
                // SponsorItem(sponsor) is invoked with this lazy item scope as its receiver. It is
                // only added when a sponsor was passed in.
                item {
                    SponsorItem(sponsor).invoke(this)
                }
            }


            item {
                TournamentLeaderboardsHeader(
                    tournamentLeaderboardState,
                    onEvent
                )
            }

            item {
                with(SpacerItemLambda) { invoke() }
            }
            if (leaderboard.type == "skins") {
                // Skins whose score is "-" are left out. Because they are emitted in the header
                // block, skins rows come before any score rows.
                val filtered: List<TournamentLeaderboardSkin> =
                    leaderboard.skins.filter { it.score != "-" }
                items(filtered) { skins ->
                    SkinScoreRow(tournamentLeaderboardSkin = skins)
                }
            }
        },
        footer = {
            // Skins leaderboards show no footer content
            if (leaderboard.type != "skins" && scores.isEmpty()) {
                // This lets the caller supply something to show in place of an empty score list.
                item { content() }
            }
        }
    )

}

@Composable
fun TournamentLeaderboardsPage(
    modifier: Modifier = Modifier,
    navController: NavController,
    tournamentID: String = "",
) {
    // viewModel() returns the same instance across recompositions within its owner. The state
    // objects are read through .value, so changes trigger recomposition.
    val viewModel = viewModel<TournamentLeaderboardsViewModel>()
    val state = viewModel.state.collectAsState()
    val tournamentSponsorsViewModel = viewModel<TournamentSponsorsViewModel>()
    val tournamentSponsorsState = tournamentSponsorsViewModel.state.collectAsState()
    // The first sponsor with sponsorship_type "leaderboard" is used. If no sponsor matches, this
    // is null.
    val leaderboardSponsor =
        tournamentSponsorsState.value.sponsors.firstOrNull { it.sponsorship_type == "leaderboard" }

    val currentLeaderboard = state.value.currentLeaderboard
    // The drawer shows loading whenever UserStore holds any pending request.
    val userState = UserStore.pendingRequests.collectAsState()
    // One transparent button with a refresh icon, which asks the view model to reload the current
    // leaderboard.
    val actionItems = listOf(
        DrawerAction(
            type = ButtonVariant.TRANSPARENT,
            size = ButtonRole.SECONDARY,
            onClick = {
                viewModel.handleEvent(LeaderboardAction.RefreshCurrentLeaderboard)
            },
            leadingIcon = rememberVectorPainter(Icons.Outlined.Refresh)
        )
    )
    // This reruns when tournamentID changes. The three loads are dispatched only while no
    // leaderboards are held, so a screen that already has leaderboards in state skips the fetch.
    LaunchedEffect(tournamentID) {
        if (state.value.leaderboards.isEmpty()) {
            viewModel.handleEvent(LeaderboardAction.GetLeaderboards(tournamentID))
            viewModel.handleEvent(LeaderboardAction.GetTournament(tournamentID))
            tournamentSponsorsViewModel.handleEvent(TournamentSponsorAction.GetTournamentSponsors(tournamentID))
        }
    }
    ActionDrawerNav(
        navController = navController,
        modifier = modifier,
        loading = userState.value.isNotEmpty(),
        drawerActions = actionItems,
        title = "Leaderboards",
    ) {
        // The State holder is passed rather than its value, and the view model itself serves as
        // the actions target.
        LeaderboardContent(
            state = state,
            navController = navController,
            leaderboard = currentLeaderboard,
            sponsor = leaderboardSponsor,
            teamName = tournamentID,
            actions = viewModel,
            flags = 0,
        )
    }
}

/**
 * A Column with screen padding holds the picker and, when known, the last refresh time.
 */
@Composable
fun TournamentLeaderboardsHeader(
    tournamentLeaderboardsState: TournamentLeaderboardState,
    onEvent: (LeaderboardAction) -> Unit
) {
    val leaderboards = tournamentLeaderboardsState.leaderboards
    val currentLeaderboard = tournamentLeaderboardsState.currentLeaderboard
    Column(
        modifier = Modifier
            .padding(LocalDimens.current.screenPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalDimens.current.itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // A null selection is ignored. A non-null selection sends SetCurrentLeaderboard carrying
        // the chosen leaderboard.
        ItemPicker(
            modifier = Modifier.fillMaxWidth(),
            items = leaderboards,
            itemSelected = {
                it?.run {
                    onEvent(
                        LeaderboardAction.SetCurrentLeaderboard(
                            this
                        )
                    )
                }
            },
            selectedItem = currentLeaderboard,
            itemContent = { leaderboard, itemModifier, selected, icon ->
                Row(itemModifier) { Text(text = leaderboard?.name.orEmpty()); if (selected) Icon(icon, null) }
            }
        )
        // The "Updated at" line appears only when the current leaderboard has a refreshedAt value.
        // DateFormatter formats it, and it is drawn at 70% opacity.
        if (currentLeaderboard?.refreshedAt != null) {
            Text(
                text = "Updated at ${DateFormatter.formatDateTime(currentLeaderboard.refreshedAt)}",
                style = MaterialTheme.typography.overline,
                modifier = Modifier.alpha(0.7f)
            )
        }
    }
}
