/*
 * Holds entered email and password plus a NewAccount, all empty by default.
 */
package app.golf.state

import com.example.telvono.models.NewAccount

data class AuthState(
    val email: String = "",
    val password: String = "",
    val newAccount: NewAccount = NewAccount()
)
