/*
 * Describes one quick tournament action as a label, icon and route, plus a click handler that does
 * nothing by default.
 */
package app.tournament.ui

import com.example.telvono.models.Tournament
import androidx.compose.ui.graphics.vector.ImageVector

data class QuickTournamentAction(
    val label: String,
    val icon: ImageVector,
    val route: String,
    val onClick: (Tournament) -> Unit = NoOpTournamentClick.DEFAULT,
)
