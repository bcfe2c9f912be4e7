/*
 * Function object that replaces the shared current user in UserStore with the user it receives.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.User

object CurrentUserUpdater : (User) -> Unit {
    override fun invoke(user: User) {
        UserStore.currentUser.value = user
    }
}
