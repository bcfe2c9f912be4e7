/*
 * Function object that replaces the store's upcoming tournament list with each list it receives.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.Tournament

object TournamentListUpdater : (List<Tournament>) -> Unit {
    override fun invoke(tournamentList: List<Tournament>) {
        UserStore.upcomingTournaments.value = tournamentList
    }
}
