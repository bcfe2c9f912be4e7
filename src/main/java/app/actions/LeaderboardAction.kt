package app.actions

import com.example.data.models.tms.TournamentLeaderboard

/**
 * Sealed, so every handler's `when` must cover all seven leaderboard actions.
 */
sealed interface LeaderboardAction {
    data class GetTournament(val tournamentID: String) : LeaderboardAction
    data class GetLeaderboards(val tournamentID: String) : LeaderboardAction
    data class GetLeaderboard(val leaderboardID: String) : LeaderboardAction
    /**
     * Carries a whole leaderboard, unlike the ID-based actions that ask for one to be fetched.
     */
    data class SetCurrentLeaderboard(val leaderboard: TournamentLeaderboard) : LeaderboardAction
    /**
     * A result is picked out by leaderboard plus team key; neither alone is enough.
     */
    data class GetLeaderboardResult(val leaderboardID: String, val teamKey: String) : LeaderboardAction
    data class GetLeaderboardMatchResult(val leaderboardID: String, val scorecardKey: String) : LeaderboardAction
    /** Fetches the selected leaderboard again (the page's refresh action). */
    data object RefreshCurrentLeaderboard : LeaderboardAction
}
