/*
 * Holds one immutable snapshot of a tournament's detail view: its team, round and facility, the
 * player being edited, the round scorecard and a saving flag.
 */
package app.golf.state

import com.example.data.models.Course
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.Tournament
import com.example.telvono.models.TournamentPlayer
import com.example.telvono.models.TournamentRound
import com.example.telvono.models.TournamentTeam

/**
 * editPlayer and currentRoundScorecard default to null, so readers must handle their absence.
 * Every other field has a non-null default.
 */
data class TournamentDetailState(
    val currentTournament: Tournament = Tournament(),
    val currentTeam: TournamentTeam = TournamentTeam(),
    val currentRound: TournamentRound = TournamentRound(),
    val currentFacility: Course = Course(),
    val editPlayer: TournamentPlayer? = null,
    val currentRoundScorecard: LiveScorecard? = null,
    val saving: Boolean = false
)
