/*
 * Passes the scorecard's key to onKeyLoaded first, then navigates to the play route with that key
 * as liveScorecardID.
 */
package scorecard

import androidx.navigation.NavController
import com.example.telvono.models.LiveScorecard

class LoadScorecardCoroutine(
    private val onKeyLoaded: (String) -> Unit,
    private val scorecard: LiveScorecard,
    private val navController: NavController
) {
    suspend operator fun invoke() {
        onKeyLoaded(scorecard.liveScorecardKey)

        navController.navigate("play?liveScorecardID=${scorecard.liveScorecardKey}") {
            // Popping up to and including the graph's start destination removes every earlier back
            // stack entry, so play becomes the root.
            popUpTo(navController.graph.startDestinationId) { inclusive = true }
        }
    }
}
