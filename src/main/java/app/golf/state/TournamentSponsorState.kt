/*
 * Holds a tournament's sponsor list and the sponsor currently shown.
 */
package app.golf.state

import com.example.data.models.tms.TournamentSponsor
import com.example.telvono.models.Tournament

/**
 * Every field has a default, so TournamentSponsorState() needs no arguments.
 */
data class TournamentSponsorState(
    val tournament: Tournament = Tournament(),
    val sponsors: List<TournamentSponsor> = listOf(),
    val currentSponsor: TournamentSponsor = TournamentSponsor()
)
