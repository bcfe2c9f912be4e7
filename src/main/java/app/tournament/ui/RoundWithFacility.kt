/*
 * Pairs a tournament round with its facility course, which may be null.
 */
package app.tournament.ui

import com.example.data.models.Course
import com.example.telvono.models.TournamentRound

data class RoundWithFacility(val round: TournamentRound, val facility: Course?)
