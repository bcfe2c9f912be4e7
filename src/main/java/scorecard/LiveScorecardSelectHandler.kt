/*
 * Turns a tapped live scorecard into a launched LoadScorecardCoroutine, and is itself a function
 * of LiveScorecard so it can be passed wherever a click callback is expected.
 */
package scorecard

import androidx.navigation.NavController
import com.example.telvono.models.LiveScorecard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LiveScorecardSelectHandler(
    private val navController: NavController,
    private val onKeyLoaded: (String) -> Unit,
    private val scope: CoroutineScope,
) : (LiveScorecard) -> Unit {
    override fun invoke(scorecard: LiveScorecard) {
        // The coroutine is launched in the given scope because LoadScorecardCoroutine's invoke
        // suspends, so this handler returns at once without waiting for the key to load or
        // navigation to happen.
        scope.launch {
            LoadScorecardCoroutine(
                onKeyLoaded = onKeyLoaded,
                scorecard = scorecard,
                navController = navController
            ).invoke()
        }
    }
}
