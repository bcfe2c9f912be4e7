/*
 * Routes from the join flow to a tournament's details screen after an entry-code lookup, matching
 * team players to the current user by email. Nothing happens when the tournament, its id, the team
 * or a matching player is missing. Navigation pops the stack back to the join route through the
 * shared JoinNavigation builder.
 */
package app.tournament.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.example.telvono.models.TournamentByEntryCode
import com.example.telvono.models.User
import app.store.UserStore

class SyncTeamNavigator(private val entryCodeData: TournamentByEntryCode, private val navController: NavController) {
    // Opens the tournament only when the signed-in user is already on the team.
    fun navigate() {
        val teamMember = entryCodeData.team?.players?.firstOrNull { it.email == (UserStore.currentUser.value as User).email }

        entryCodeData.tournament?.let {
            if (teamMember != null)
                it.id?.let { tournamentId ->
                    navController.navigate("tournament_details/${tournamentId}", builder = JoinNavigation)
                }
        }


    }

    object JoinNavigation: (NavOptionsBuilder) -> Unit {
        override fun invoke(builder: NavOptionsBuilder) {
            // popUpTo without inclusive set leaves the join entry itself on the back stack.
            builder.popUpTo("join")
        }
    }
}
