/*
 * Once an account exists, signs in with that account's email and password and hands any returned
 * user to a UserLoginHandler2 built with this view model, the caller's credential callback and
 * IgnoreUserCallback as its user callback.
 */
package app.telvono.viewmodels

import com.example.telvono.api.requests.authRemoteKotlinUser
import com.example.telvono.api.requests.getTelvoNoAPI
import com.example.telvono.models.NewAccount
import com.example.telvono.models.NewlyCreatedAccount

class AccountCreatedHandler(
    private val viewModel: AuthViewModel,
    private val account: NewAccount,
    private val onResult: (String, String) -> Unit
): (NewlyCreatedAccount) -> Unit {

    override fun invoke(newlyCreatedAccount: NewlyCreatedAccount) {
        authRemoteKotlinUser(
            api = getTelvoNoAPI(
                account.email ?: "",
                account.password ?: ""
            ),
            userCallback = { it?.let(UserLoginHandler2(
                onUser = IgnoreUserCallback,
                viewModel = viewModel,
                onCredentials = onResult
            )) }
        )
    }
}
