/*
 * Click handler that builds a scorecard route from a tapped round and the current user in
 * HomeState.
 */
package app.courses

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.golf.state.HomeState
import com.example.data.models.RoundSummary

class ScorecardRouteLambda(
    private val scorecardsState: State<HomeState>,
    private val navController: NavController
) : (RoundSummary) -> Unit {

    override fun invoke(round: RoundSummary) {

        val roundId = round.competitionId
        // Both ids are read at click time, so competitionId 42 with user id 7 navigates to
        // scorecard/42?userID=7.
        val userId = scorecardsState.value.currentUser.id

        val route = "scorecard/$roundId?userID=$userId"

        navController.navigate(route)
    }
}
