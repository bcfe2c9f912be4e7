/*
 * Pairs a TournamentTeam with a Tournament; both default to null.
 */
package com.example.telvono.models

data class TournamentByEntryCode(
    var team: TournamentTeam? = null,
    val tournament: Tournament? = null
)
