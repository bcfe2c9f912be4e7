/*
 * Renders a fixed list of round summaries through RoundList and forwards each tap to the supplied
 * callback with the tapped summary. The list and callback are captured at construction, so new
 * data needs a new instance.
 */
package app.courses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.round.ui.RoundList
import app.ui.theme.AppTheme
import com.example.data.models.RoundSummary

internal class RoundSummaryListContent(
    private val summaries: List<RoundSummary>,
    private val onRoundClick: (RoundSummary) -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Content padding is horizontal only, taken from the theme, so the list keeps no top or
        // bottom inset.
        RoundList(
            list = summaries,
            onClick = onRoundClick,
            contentPadding = PaddingValues(horizontal = AppTheme.dimensions.horizontalPadding)
        )
    }
}
