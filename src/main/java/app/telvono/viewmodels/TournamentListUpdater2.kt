/*
 * Stores each received tournament list as UserStore's past tournaments, replacing the previous
 * list.
 */
package app.telvono.viewmodels

import com.example.telvono.models.Tournament
import app.store.UserStore
import kotlinx.coroutines.flow.update

object TournamentListUpdater2: (List<Tournament>) -> Unit {

    override fun invoke(tournamentList: List<Tournament>) {
        UserStore.pastTournaments.update { tournamentList }
    }
}
