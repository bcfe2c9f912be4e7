/*
 * Stores an updated user as current, clears the golf data view model's loading flag, then passes
 * the user to the callback.
 */
package app.telvono.viewmodels

import com.example.telvono.models.User
import app.store.UserStore

internal class UserUpdateHandler(
    private val repository: GolfDataViewModel,
    private val callback: (User) -> Unit
) : (User) -> Unit {
    override fun invoke(user: User) {
        UserStore.currentUser.value = user
        repository.loading.value = false
        callback(user)
    }
}
