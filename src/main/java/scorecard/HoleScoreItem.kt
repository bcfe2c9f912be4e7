/*
 * Renders one player's score row for a hole, followed by a divider. The player's to-par total is
 * looked up in the shared scoring state, and score edits and height changes go back out through
 * the callbacks the caller supplies.
 */
package scorecard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.golf.state.ScoringState
import app.ui.textfield.AppDivider
import app.ui.theme.LocalAppDimensions
import com.example.telvono.models.HoleScore

class HoleScoreItem(
    private val score: HoleScore,
    private val padding: Dp,
    private val scoringState: ScoringState,
    private val setScore: (HoleScore, Int) -> Unit,
    private val onHeightChanged: (Dp) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The lookup key falls back from player key to user key to team key; if all three are
        // null, the empty string is used below.
        val playerKey = score.player.playerKey
            ?: score.player.userKey
            ?: score.player.teamKey

        val modifier = Modifier
            .padding(
                horizontal = padding,
                vertical = LocalAppDimensions.current.itemPadding
            )
        showHoleScore(
            modifier = modifier,
            score = score,
            setScore = setScore,
            toPar = scoringState.playerScores[
                playerKey ?: ""
            ] ?: 0,
            onHeightChanged = onHeightChanged,
            holeNumber = scoringState.scorecardHoles.size
        )
        AppDivider()
    }

}
