/*
 * Handles a logged-in user: calls onUser first, stores the user, sets AuthManager's user id, then
 * starts AuthManager sign-in with token and link callbacks.
 */
package app.telvono.viewmodels

import app.auth.AuthManager
import app.store.UserStore
import com.example.telvono.models.User

class UserLoginHandler2(private val onUser: (User) -> Unit, private val viewModel: AuthViewModel, private val onCredentials: (email: String, token: String) -> Unit) : (User) -> Unit {
  override fun invoke(user: User) {
    onUser(user)
    // A user without an id is registered under a fixed placeholder string.
    val id = user.id ?: "user-not-set"
    UserStore.currentUser.value = user
    AuthManager.getInstance().setUserId(id)
    AuthManager.signIn(user, TokenRequestHandler(viewModel), AuthLinkAction(user, viewModel, onCredentials))
  }
}
