/*
 * Holds the composable that draws each RoundSummary row of the scorecard list as a
 * RoundSummaryCard.
 */
package app.scorecards

import androidx.compose.runtime.Composable
import app.round.ui.RoundSummaryCard
import com.example.data.models.RoundSummary

internal object ScorecardListLambdas {
    val scorecardListPreviewLambda: @Composable (RoundSummary) -> Unit = { summary ->
        RoundSummaryCard(
            summary = summary,
        )
    }
}
