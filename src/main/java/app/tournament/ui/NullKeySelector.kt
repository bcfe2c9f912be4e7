/*
 * Key selector that returns null for every leaderboard item, so no item gets a key of its own.
 */
package app.tournament.ui

object NullKeySelector : (TournamentLeaderboardItem) -> String? {

    override fun invoke(item: TournamentLeaderboardItem): String? = null
}
