/*
 * Sealed set of player messages: an invite carrying a completion callback, and three single-field
 * edits of a player's name and email.
 */
package app.actions

import com.example.telvono.models.User
import com.example.telvono.models.UserInvite

sealed interface PlayerAction {
    data class InvitePlayer(val userInvite: UserInvite, val inviter: User, val success : () -> Unit) : PlayerAction
    data class UpdatePlayerFirstName(val firstName : String) : PlayerAction
    data class UpdatePlayerLastName(val lastName : String) : PlayerAction
    data class UpdatePlayerEmail(val email : String) : PlayerAction
}
