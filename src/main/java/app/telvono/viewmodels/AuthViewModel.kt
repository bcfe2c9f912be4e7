/*
 * Holds sign-in form input and sends account actions to remote request functions. Text and
 * new-account edits go into three MutableStateFlows, which combine into the exposed AuthState.
 * Sign-in, account creation and recovery requests hand the event's callbacks to handler objects
 * that run when a response arrives.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.AccountAction
import app.golf.state.AuthState
import com.example.telvono.api.requests.authRemoteKotlinUser
import com.example.telvono.api.requests.createAccount
import com.example.telvono.api.requests.getTelvoNoAPI
import com.example.telvono.api.requests.resetPassword
import com.example.telvono.models.NewAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.joda.time.DateTime

class AuthViewModel : ViewModel() {
    private val username = MutableStateFlow("")
    private val password = MutableStateFlow("")
    private val newAccount = MutableStateFlow(NewAccount())
    /**
     * The first combined flow is a constant whose value is discarded, so each AuthState is rebuilt
     * from the three input flows. Sharing stops 5 s after the last collector leaves, and
     * AuthState() is the value before the first emission.
     */
    val state: StateFlow<AuthState> = combine(
        MutableStateFlow(AuthState()),
        username,
        password,
        newAccount
    ) { _, username, password, newAccount ->
        AuthState(username, password, newAccount)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AuthState())

    fun onEvent(event: AccountAction) {
        when (event) {
            is AccountAction.SendRecoveryLink -> {
                resetPassword(
                    getTelvoNoAPI("", ""),
                    event.email,
                    GenericResponseCallback2(event.onResponse)
                )
            }

            is AccountAction.SignIn -> {
                // The result lambda takes a nullable response, and a null response never reaches
                // UserLoginHandler2.
                authRemoteKotlinUser(
                    getTelvoNoAPI(event.email, event.password),
                    { it?.let(UserLoginHandler2(event.onCredentialsValid, this, event.onSuccess)) }
                )
            }

            is AccountAction.CreateAccount -> {
                // The account that is sent gets a username of firstName.lastName plus a Joda
                // timestamp made of the year, day of year, 24-hour hour, minutes and seconds. For
                // example, Ann and Lee on day 34 at 14:05:09 give Ann.Lee, then the four-digit
                // year, then 034140509. AccountCreatedHandler receives the unmodified event
                // account, not this copy.
                createAccount(
                    getTelvoNoAPI("", ""),
                    event.newAccount.copy(
                        username = event.newAccount.firstName + "." + event.newAccount.lastName + DateTime()
                            .toString(
                                "YYYYDDDHHmmss"
                            )
                    ),
                    { it?.let(AccountCreatedHandler(this, event.newAccount, event.onSuccess)) }
                )
            }

            is AccountAction.UpdateEmail -> {
                // The email is kept in the username flow, so it appears as AuthState's first
                // field.
                username.update { event.email }
            }

            is AccountAction.UpdateNewAccount -> {
                newAccount.update { event.newAccount }
            }

            is AccountAction.UpdatePassword -> {
                password.update { event.password }
            }
        }
    }
}
