package app.courses

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.telvono.ui.AppTheme
import app.round.ui.RoundComposables
import app.ui.textfield.GSItemDivider
import app.ui.textfield.SectionsContent
import com.example.data.models.Round

/**
 * Card sections for one round followed by a divider, used as the list header.
 */
@Composable
fun RoundSummaryItem(round: Round) {
    SectionsContent(
        sections = RoundComposables.roundToCardContent(round),
        modifier = Modifier.padding(AppTheme.dimensions.horizontalPadding)
    )
    GSItemDivider()
}
