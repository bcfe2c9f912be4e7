/*
 * Holds tournament leaderboard data for the UI. Four MutableStateFlows (the leaderboard list, the
 * selected leaderboard, its score and the tournament) are combined into one
 * TournamentLeaderboardState flow. handleEvent turns each LeaderboardAction into a v1API request
 * whose callback object writes results back into those flows. SetCurrentLeaderboard is the
 * exception: it sets the selection directly, while the other actions take effect only when their
 * callback runs.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.LeaderboardAction
import app.golf.state.TournamentLeaderboardState
import com.example.data.models.tms.TournamentLeaderboard
import com.example.data.models.tms.TournamentLeaderboardScore
import com.example.telvono.api.requests.getRemoteTournament
import com.example.telvono.api.requests.getRemoteTournamentLeaderboard
import com.example.telvono.api.requests.getRemoteTournamentPublicLeaderboards
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.Tournament
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class TournamentLeaderboardsViewModel : ViewModel() {

    /**
     * Replaced as a whole by LeaderboardResponseHandler2 whenever a GetLeaderboards response has a
     * data array.
     */
    val leaderboards = MutableStateFlow(listOf<TournamentLeaderboard>())
    /**
     * LeaderboardResponseHandler2 treats a null id here as no selection and then picks the first
     * fetched board.
     */
    val selectedLeaderboard = MutableStateFlow(TournamentLeaderboard())
    val leaderboardScore = MutableStateFlow(TournamentLeaderboardScore())
    val tournament = MutableStateFlow(Tournament())

    /**
     * The seed flow's value is ignored. State is rebuilt whenever any of the four flows changes,
     * and the constructor takes the tournament first, unlike the combine order.
     */
    val state = combine( MutableStateFlow(TournamentLeaderboardState()), leaderboards, selectedLeaderboard, leaderboardScore, tournament
    ) { _, boards, leaderboard, score, currentTournament ->
        TournamentLeaderboardState(currentTournament, boards, leaderboard, score)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TournamentLeaderboardState())

    /**
     * GetLeaderboardResult and GetLeaderboardMatchResult fetch the same leaderboard as
     * GetLeaderboard but route the response to a lookup keyed by team or by scorecard.
     */
    fun handleEvent(event: LeaderboardAction) {
        // RefreshCurrentLeaderboard does nothing while the selected leaderboard's id is null.
        when (event) {
            is LeaderboardAction.GetLeaderboard -> getRemoteTournamentLeaderboard(v1API, event.leaderboardID, LeaderboardResponseHandler(this))
            is LeaderboardAction.GetLeaderboards -> getRemoteTournamentPublicLeaderboards(v1API, event.tournamentID, LeaderboardResponseHandler2(this))
            is LeaderboardAction.GetLeaderboardResult -> getRemoteTournamentLeaderboard(v1API, event.leaderboardID, LeaderboardTeamLookup(this, event.teamKey))
            is LeaderboardAction.GetLeaderboardMatchResult -> getRemoteTournamentLeaderboard(v1API, event.leaderboardID, LeaderboardScorecardLookup(this, event.scorecardKey))
            is LeaderboardAction.GetTournament -> getRemoteTournament(v1API, event.tournamentID, TournamentUpdater2(this))
            is LeaderboardAction.SetCurrentLeaderboard -> selectedLeaderboard.value = event.leaderboard
            is LeaderboardAction.RefreshCurrentLeaderboard -> selectedLeaderboard.value.id?.let { getRemoteTournamentLeaderboard(v1API, it, LeaderboardResponseHandler(this)) }
        }
    }
}
