/*
 * Wraps the leaderboard view model as a plain function value, so each event passed in goes
 * straight to its handleEvent method.
 */
package app.tournament.ui

import app.telvono.viewmodels.TournamentLeaderboardsViewModel
import app.actions.LeaderboardAction as LeaderboardEvent

class LeaderboardEventForwarder(private val viewModel: TournamentLeaderboardsViewModel): (LeaderboardEvent) -> Unit{
    override fun invoke(event: LeaderboardEvent) {
        viewModel.handleEvent(event)
    }
}
