/*
 * Ignores the response and asks the view model to reload friends, passing onComplete to run when
 * that reload finishes.
 */
package app.telvono.viewmodels

import com.example.data.models.GenericResponse

class FriendRequestCompletion(
    private val viewModel: UserDetailViewModel,
    private val onComplete: () -> Unit
) : (GenericResponse) -> Unit {
    override fun invoke(it: GenericResponse) {
        viewModel.fetchFriends(UnitActionWrapper(onComplete))
    }
}
