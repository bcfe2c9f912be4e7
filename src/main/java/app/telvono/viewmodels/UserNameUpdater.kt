package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.User
import kotlinx.coroutines.flow.update

/**
 * Stores the returned user with the given auth token in place of the returned one.
 */
class UserNameUpdater(private val authToken: String) : (User?) -> Unit {
    override fun invoke(user: User?) {
        UserStore.currentUser.update { (user ?: return).copy(authToken = authToken) }
    }
}
