package app.auth

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import app.actions.AccountAction
import app.golf.EmailValidators
import app.golf.state.AuthState
import app.store.UserStore
import app.telvono.viewmodels.IgnoreUserCallback
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.DrawerAction
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.renderForm
import com.example.telvono.api.requests.RequestGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sign-in form (auth/sign_in), built from AccountForm's parts: email and password, Sign In
 * while both are filled in, and the help links. On success the credentials go to onSignIn and
 * the main graph replaces the auth graph.
 */
@Composable
fun LoginRoute(
    navController: NavController,
    authState: AuthState,
    onEvent: (AccountAction) -> Unit,
    onSignIn: (String, String) -> Unit
) {
    // Collected as state, so the loading bar and the Sign In button update whenever the pending
    // list changes.
    val requests by UserStore.pendingRequests.collectAsState()
    // Any pending request in the AUTH group counts, not only this screen's own. While one is
    // pending, Sign In is disabled, so a second tap can't send another request.
    val authRequestInProgress = requests.any { it.requestGroup == RequestGroup.AUTH }
    val scope = rememberCoroutineScope()

    // Shared by the Sign In button and the password field's Done key, through
    // FormValidationAction, so both submit the same email and password.
    val signIn = {
        onEvent(AccountAction.SignIn(authState.email, authState.password, IgnoreUserCallback) { email, token ->
            // Callbacks may arrive off the main thread; saving and navigating run on it, in the screen's scope.
            scope.launch(Dispatchers.Main) {
                // onSignIn runs before navigate, so the credentials are handed over before the
                // route changes.
                onSignIn(email, token)
                // popUpTo("auth") with inclusive removes the whole auth graph, so Back from main
                // does not return to the sign-in form.
                navController.navigate("main") { popUpTo("auth") { inclusive = true } }
            }
        })
    }
    val email = TextFieldConfig(
        label = "Email",
        text = authState.email,
        validator = EmailValidators.emailValidator,
        enabled = true,
        isPassword = false,
        isRequired = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
        onValueChange = EmailInputAdapter(onEvent)
    )
    val password = TextFieldConfig(
        label = "Password",
        text = authState.password,
        enabled = true,
        isRequired = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = FormValidationAction(authState, signIn)),
        onValueChange = { onEvent(AccountAction.UpdatePassword(it)) }
    )
    // A field with no label or text, only a trailing icon: the help links, each navigating to the
    // route it passes.
    val links = TextFieldConfig(trailingIcon = { AuthButtonsColumn { navController.navigate(it) } })

    ActionDrawerNav(
        navController = navController,
        title = "Sign In",
        loading = authRequestInProgress,
        actions = listOf(
            DrawerAction(
                title = "Sign In",
                // The form's rule: both fields must be filled in before the request is sent.
                enabled = authState.email.isNotEmpty() && authState.password.isNotEmpty() && !authRequestInProgress,
                onClick = signIn
            )
        ),
        orientation = ButtonOrientation.HORIZONTAL
    ) {
        renderForm(sections = SectionList(listOf(Section(fields = listOf(email, password, links)))))
    }
}
