package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.User
import kotlinx.coroutines.flow.update

class SignedInCompletion(
    private val viewModel: GolfDataViewModel,
    private val onComplete: () -> Unit
) : (User) -> Unit {
    /**
     * The lambda's own parameter shadows the user argument, so the stored user is left unchanged.
     */
    override fun invoke(it: User) {
        UserStore.currentUser.update {
            it
        }
        // Clears loading before onComplete so the caller sees the finished state.
        viewModel.loading.value = false
        onComplete()
    }
}
