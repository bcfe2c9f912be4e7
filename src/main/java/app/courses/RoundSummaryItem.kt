/*
 * Shows one round as column sections built by roundToCardContent, padded on every side by the
 * theme's horizontal padding.
 */
package app.courses

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import app.round.ui.roundToCardContent
import app.ui.textfield.AppDivider
import app.ui.textfield.SectionsContent
import com.example.data.models.Round

@Composable
fun RoundSummaryItem(round: Round) {
    SectionsContent(
        columnsSpec = roundToCardContent(round),
        modifier = Modifier.padding(AppTheme.dimensions.horizontalPadding)
    )
    // A divider follows each summary and separates it from the content below.
    AppDivider()
}
