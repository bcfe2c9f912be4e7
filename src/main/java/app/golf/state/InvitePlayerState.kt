/*
 * Pairs the pending UserInvite with the current User, both default-constructed.
 */
package app.golf.state

import com.example.telvono.models.User
import com.example.telvono.models.UserInvite

data class InvitePlayerState(
    val userInvite: UserInvite = UserInvite(),
    val currentUser: User = User()
)
