package app.tournament.ui

import com.example.telvono.models.Tournament

/**
 * Quick action with a label, icon and route; clicking does nothing unless onClick is given.
 */
data class QuickTournamentAction(
    val label: String,
    val icon: r0.d_2,
    val route: String,
    val onClick: (Tournament) -> Unit = NoOpTournamentClick.DEFAULT,
)
