/*
 * Defines the account actions as a sealed interface, so a `when` over AccountAction can cover
 * every case without an else branch; sign-in, recovery and creation carry callbacks for their
 * results.
 */
package app.actions

import com.example.data.models.GenericResponse
import com.example.telvono.models.NewAccount
import com.example.telvono.models.User

sealed interface AccountAction {
    /**
     * This action has two callbacks: onCredentialsValid receives a User, and onSuccess receives
     * the email and password as plain strings.
     */
    data class SignIn(
        val email: String,
        val password: String,
        val onCredentialsValid: (User) -> Unit,
        val onSuccess: (email: String, password: String) -> Unit): AccountAction

    data class SendRecoveryLink(
        val email: String,
        val onResponse: (GenericResponse) -> Unit): AccountAction

    data class CreateAccount(
        val newAccount: NewAccount,
        val onSuccess: (email: String, password: String) -> Unit): AccountAction

    /**
     * Carries only the NewAccount value, with no callback, unlike CreateAccount.
     */
    data class UpdateNewAccount(val newAccount: NewAccount): AccountAction

    data class UpdateEmail(val email: String): AccountAction

    data class UpdatePassword(val password: String): AccountAction
}
