/*
 * Ignores the clicked string and always selects the "tournament_leaderboards" route.
 */
package scorecard

internal class LeaderboardClickHandler(private val onSelect: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onSelect("tournament_leaderboards")
    }
}
