/*
 * Adapts a team callback into a function object that forwards each team unchanged.
 */
package app.telvono.viewmodels

import com.example.telvono.models.TournamentTeam

class TeamLambdaForwarder(private val callback: (TournamentTeam) -> Unit) :
    (TournamentTeam) -> Unit {
    override fun invoke(team: TournamentTeam) {
        callback(team)
    }
}
