/*
 * Pairs a label and an icon with an action that is given the tournament clicked.
 */
package app.tournament.ui

import androidx.compose.ui.graphics.painter.Painter
import com.example.telvono.models.Tournament

data class TournamentLink(
    val text: String,
    val icon: Painter,
    val onClick: (Tournament) -> Unit
)
