package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.CardSize
import app.ui.textfield.SectionsContent
import app.ui.textfield.SizedCard

internal object ScoreComposables {
    /**
     * No-op slot filler for APIs that require modifier content.
     */
    internal val emptyModifierContent: @Composable (Modifier) -> Unit = {}

    /**
     * A tournament round with its course, rendered as a list item in a large card.
     */
    internal val largeTitleContent: @Composable (RoundWithFacility) -> Unit = { round ->
        SizedCard(size = CardSize.LARGE) {
            SectionsContent(
                columnsSpec = roundToListItem(round)
            )
        }
    }
}
