/*
 * Renders the result details page for one leaderboard entry. The page composable sets scoring
 * flags from its arguments and asks the view model once for a team result or a match result. It
 * shows a loading state until the loaded result has a team key. LeaderboardContent then picks one
 * of three lists based on the result's shape. Each list draws its score rows through
 * PlayerRoundScore, which skips any score whose round score has no nines.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.data.models.tms.TournamentLeaderboard
import com.example.data.models.tms.TournamentLeaderboardScore
import app.actions.LeaderboardAction
import app.telvono.viewmodels.TournamentLeaderboardsViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.CardSize
import app.ui.textfield.LeaderboardScorecard
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimensions

/**
 * Shows the team row first, then one scorecard for each match score. A match score without nines
 * adds no card, because PlayerRoundScore returns early.
 */
@Composable
fun MatchScoresList(score: TournamentLeaderboardScore) {
    val dim = LocalAppDimensions.current
    val matchScores: List<TournamentLeaderboardScore> = score.matchScores
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(dim.spacingMedium)
    ) {
        item { TeamScoreRow(tournamentLeaderboardScore = score) }
        items(matchScores) { matchRound ->
            PlayerRoundScore(score = matchRound)
        }
    }
}

/**
 * Puts the summary card for the whole score first, then one scorecard for each round, each passed
 * a null play date.
 */
@Composable
fun RoundsList(
    score: TournamentLeaderboardScore,
    leaderboard: TournamentLeaderboard,
    isNetScoring: Boolean = false,
    isNet: Boolean = false
) {
    val dr = LocalAppDimensions.current
    val rounds: List<TournamentLeaderboardScore> = score.rounds
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(dr.spacingMedium)
    ) {
        item {
            AdaptiveScaffold(
                size = CardSize.FULL,
                body = { modifier ->
                    val dim = LocalAppDimensions.current
                    PlayerScoreSummary(
                        modifier = modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding, vertical = dim.spacingMedium),
                        score,
                        leaderboard
                    )
                }
            )
        }
        items(rounds) { round ->
            PlayerRoundScore(
                score = round,
                playDateStr = null,
                isNetScoring = isNetScoring,
                isNet = isNet
            )
        }
    }
}

/**
 * Reached when there are no rounds. It shows the same summary card as RoundsList, then the whole
 * score as a single scorecard, with tighter spacing than the other lists.
 */
@Composable
fun StrokeRoundsList(
    score: TournamentLeaderboardScore,
    leaderboard: TournamentLeaderboard,
    isNetScoring: Boolean = false,
    isNet: Boolean = false
) {
    val dr = LocalAppDimensions.current
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(dr.spacingSmall)
    ) {
        item {
            AdaptiveScaffold(
                size = CardSize.FULL,
                body = { modifier ->
                    val dim = LocalAppDimensions.current
                    PlayerScoreSummary(
                        modifier = modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding, vertical = dim.spacingMedium),
                        score,
                        leaderboard
                    )
                }
            )
        }
        item {
            PlayerRoundScore(
                score = score,
                playDateStr = null,
                isNetScoring = isNetScoring,
                isNet = isNet
            )
        }
    }
}

@Composable
fun PlayerRoundScore(
    modifier: Modifier = Modifier,
    score: TournamentLeaderboardScore,
    isNetScoring: Boolean = false,
    isNet: Boolean = false,
    playDateStr: String? = null,
    isHighlighted: Boolean = false
) {
    // Nothing to show until the round score has its nines
    if (score.roundScore?.nines == null) {
        // Returning early emits nothing, so the calling list has no card for this score.
        return
    }
    LeaderboardScorecard(modifier, score, isNetScoring, isNet, playDateStr, isHighlighted)
}

@Composable
fun LeaderboardContent(
    score: TournamentLeaderboardScore,
    tournamentLeaderboard: TournamentLeaderboard,
    isNetScoring: Boolean = false,
    isNet: Boolean = false
) {
    // Null rounds count as empty, so they fall through to the stroke view.
    val rounds = score.rounds.orEmpty()
    // Order matters: a non-null matchScores wins even when rounds exist. For example, a score with
    // matchScores = [] and two rounds still shows MatchScoresList.
    when {
        score.matchScores != null -> MatchScoresList(score)
        rounds.isNotEmpty() -> RoundsList(score, tournamentLeaderboard, isNetScoring, isNet)
        else -> StrokeRoundsList(score, tournamentLeaderboard, isNetScoring, isNet)
    }
}

@Composable
fun TournamentLeaderboardResultDetailsPage(
    navController: NavController,
    leaderboardKey: String = "",
    scoringType: String = "",
    mscorecardKey: String? = null,
    teamKey: String? = null
) {
    val vm: TournamentLeaderboardsViewModel = viewModel()
    val state by vm.state.collectAsState()
    // Match play, or any request for a match scorecard, turns on net scoring even when scoringType
    // is not "net". isNet depends only on scoringType being "net".
    val isNetScoring = scoringType == "match_play" || mscorecardKey != null
    val isNet = scoringType == "net"

    // The key is a constant, so the loads run once when the page enters composition and not on
    // later recompositions. If both keys are given, both requests are sent, team result first.
    LaunchedEffect(true) {
        if (teamKey != null) {
            vm.handleEvent(LeaderboardAction.GetLeaderboardResult(leaderboardKey, teamKey))
        }
        if (mscorecardKey != null) {
            vm.handleEvent(LeaderboardAction.GetLeaderboardMatchResult(leaderboardKey, mscorecardKey))
        }
    }

    ActionDrawerNav(navController = navController,
        title = "Result Details",
        loading = state.currentLeaderboardResult.teamKey == null
    ) {
        LeaderboardContent(
            score = state.currentLeaderboardResult,
            tournamentLeaderboard = state.currentLeaderboard ?: TournamentLeaderboard(),
            isNetScoring = isNetScoring,
            isNet = isNet
        )
    }
}
