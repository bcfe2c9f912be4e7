package scorecard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions.LiveScorecardAction
import app.golf.state.ScoringState
import app.ui.textfield.ListDivider
import app.ui.theme.LocalAppDimensions
import com.example.telvono.models.HoleScore

class HoleScoreItem(
    private val scores: List<HoleScore>,
    private val padding: Float,
    private val rowContent: @Composable () -> Unit,
    private val scoringState: ScoringState,
    private val onEvent: (LiveScorecardAction) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val score = scores[index]
        // Falls back player key, then user key, then team key; all three may be null.
        val playerKey = score.player.playerKey
            ?: score.player.userKey
            ?: score.player.teamKey

        val modifier = Modifier
            .padding(
                horizontal = padding,
                vertical = LocalAppDimensions.current.itemPadding
            )
        HoleScoreCard.showHoleScore(
            modifier = modifier,
            holeScore = score,
            rowContent = rowContent,
            totalStats = scoringState.playerScores[
                playerKey ?: ""
            ] ?: 0,
            onEvent = onEvent,
            holesQuantity = scoringState.scorecardHoles.size
        )
        // A divider follows every row, including the last one.
        ListDivider()
    }

}
