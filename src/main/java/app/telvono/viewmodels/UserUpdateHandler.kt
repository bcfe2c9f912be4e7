package app.telvono.viewmodels

import com.example.golfstatus.models.User
import com.example.golfstatus.stores.UserStore

/**
 * Stores the updated user and clears loading before notifying the caller.
 */
internal class UserUpdateHandler(
    private val repository: GolfDataViewModel,
    private val callback: (User) -> Unit
) : (User) -> Unit {
    override fun invoke(user: User) {
        UserStore.user.value = user
        repository.loading.value = false
        callback(user)
    }
}
