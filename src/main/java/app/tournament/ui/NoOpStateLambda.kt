/*
 * Action handler that ignores every action, used as a default callback.
 */
package app.tournament.ui

import app.actions.TournamentAction2

data object NoOpStateLambda : (TournamentAction2) -> Unit {

    override fun invoke(it: TournamentAction2) { }
}
