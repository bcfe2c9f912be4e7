/*
 * Defines the closed set of user-related actions as a sealed interface, so a Kotlin `when` over it
 * can be exhaustive without an else branch. Most variants carry a single field value, and several
 * also carry callbacks for the caller to receive a result.
 */
package app.actions

import android.content.Context
import android.graphics.Bitmap
import com.example.telvono.models.User

sealed interface UserAction3 {
    data class SetEmail(val email: String): UserAction3
    data class SetPassword(val password: String): UserAction3
    data class SetPasswordConfirmation(val password: String): UserAction3
    data class SetFirstName(val firstName: String): UserAction3
    data class SetLastName(val lastName: String): UserAction3
    data class SetGHIN(val ghin: String): UserAction3
    /**
     * The callback is part of the data class's equals and hashCode, so two otherwise identical
     * actions compare equal only when they hold the same lambda instance.
     */
    data class UpdateAvatar(val userID: String, val image: Bitmap, val success: () -> Unit): UserAction3
    data class SetPhone(val phone: String): UserAction3
    data class SetState(val state: String): UserAction3
    data class SetCity(val city: String): UserAction3
    data class SetAddress(val address: String): UserAction3
    data class SetPostal(val postal: String): UserAction3
    data class SetFirebaseToken(val context: Context, val user: User): UserAction3
    data class DeleteRemoteUser(val userID: String, val success: () -> Unit): UserAction3
    /**
     * The callback's return type is nullable Unit; the function parameter itself cannot be null.
     */
    data class SaveUser(val user: User, val success: () -> Unit?): UserAction3
    data class CancelUpdate(val success: ((User) -> Unit)): UserAction3
    data class AuthUser(val authSuccess: (User) -> Unit): UserAction3
    data class GetUserRounds(val userID: String): UserAction3
    data class GetPersonalBests(val userName: String): UserAction3
    /**
     * A singleton with no payload, so every use refers to the same instance.
     */
    object Empty: UserAction3
}
