/*
 * Makes each received user UserStore's currentUser, which TournamentViewModel's combined state
 * reads.
 */
package app.telvono.viewmodels

import com.example.telvono.models.User
import app.store.UserStore
import kotlinx.coroutines.flow.update

object UserUpdater: (User) -> Unit {

    override fun invoke(user: User) {
        UserStore.currentUser.update { user }
    }
}
