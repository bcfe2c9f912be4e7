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
     * Parameter is named round but receives a whole leaderboard result, rendered in a large card.
     */
    internal val largeTitleContent: @Composable (TournamentLeaderboardResult) -> Unit = { round ->
        SizedCard(size = CardSize.LARGE) {
            SectionsContent(
                sections = TournamentScreens.roundToListItem(round)
            )
        }
    }
}
