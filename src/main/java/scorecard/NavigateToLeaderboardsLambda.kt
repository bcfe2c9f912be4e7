/*
 * Callback that navigates the given controller to the tournament_leaderboards route when invoked.
 */
package scorecard

import androidx.navigation.NavHostController

class NavigateToLeaderboardsLambda(
    private val navigator: NavHostController
) : () -> Unit {
    override fun invoke() {
        navigator.navigate("tournament_leaderboards")
    }
}
