/*
 * Builds the per-index row content for a lazy list of tournament players. Each row is a clickable,
 * padded, full-width column holding the player's card.
 */
package app.tournament.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.textfield.orientedLayout
import com.example.telvono.models.TournamentPlayer
import app.ui.theme.AppTheme

/**
 * This is called outside composition. It returns the row lambda to pass as a lazy list's item
 * content.
 */
fun TournamentPlayerRow(
    players: List<TournamentPlayer>,
    onClick: (TournamentPlayer) -> Unit,
    label: String
): @Composable LazyItemScope.(index: Int) -> Unit {
    // index must lie in 0 until players.size, which the lazy list supplies when its count is
    // players.size.
    return { index ->
        val player = players[index]
        Column(
            modifier = Modifier
                .clickable {
                    onClick(player)
                }
                .padding(AppTheme.dimensions.padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlayerCard(tournamentPlayer = player)
        }
        orientedLayout()
    }
}
