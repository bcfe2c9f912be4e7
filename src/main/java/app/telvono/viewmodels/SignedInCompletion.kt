/*
 * After a user is saved, swaps it into UserStore's current user, clears the view model's loading
 * flag and only then calls onComplete.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.User
import kotlinx.coroutines.flow.update

class SignedInCompletion(
    private val viewModel: GolfDataViewModel,
    private val onComplete: () -> Unit
) : (User) -> Unit {
    /**
     * Stores the saved user.
     */
    override fun invoke(it: User) {
        UserStore.currentUser.update { _ ->
            it
        }
        viewModel.loading.value = false
        onComplete()
    }
}
