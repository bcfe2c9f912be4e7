/*
 * Composable that shows the scorecards held in a shared HomeState as a RoundList and routes a
 * tapped round to its scorecard screen.
 */
package app.courses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.golf.state.HomeState
import app.round.ui.RoundList
import app.ui.theme.AppTheme

class ScorecardListContent(
    private val scorecardsState: State<HomeState>,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(modifier: Modifier) {

        // Reading State.value during composition makes this content recompose whenever HomeState
        // changes.
        val rounds = scorecardsState.value.scorecards
        val spacing = AppTheme.current.spacing

        RoundList(
            list = rounds,
            contentPadding = PaddingValues(
                spacing,
                0.dp,
                spacing,
                0.dp
            ),
            onClick = ScorecardRouteLambda(
                scorecardsState,
                navController
            )
        )
    }
}
