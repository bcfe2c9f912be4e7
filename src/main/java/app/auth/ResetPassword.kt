/*
 * Builds the password-reset screen, where ResetPasswordPage wraps ResetPasswordForm in an
 * ActionDrawerNav with Cancel and Send Link buttons. The form's onValid callback sets a remembered
 * confirmButtonEnabled flag and onInvalid clears it, which is what gates the Send Link button.
 * Both that button and the keyboard Go action emit SendRecoveryLink with the current email and a
 * DuffersStrikeButton built from the page's coroutine scope.
 */
package app.auth

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import app.actions.AccountAction
import app.actions.AccountAction.SendRecoveryLink
import app.golf.EmailValidators
import app.golf.state.AuthState
import app.store.UserStore
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.renderForm
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig

@Composable
fun ResetPasswordForm(
    onCancel: () -> Unit = NoOpTrigger,
    onBack: () -> Unit = NoOpAction2,
    authState: AuthState = AuthState(),
    sendLink: () -> Unit = NoOpButtonAction,
    onEvent: (AccountAction) -> Unit = NoOpEventHandlerPlaceholder
) {
    val emailValidator = EmailValidators.emailValidator
    // Pressing Go on the keyboard calls sendLink directly, and each edit reaches onEvent through
    // EmailInputAdapter.
    val emailField = TextFieldConfig("Email Address", authState.email, validation = emailValidator, enabled = true, isPassword = false, keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Companion.None,
        keyboardType = KeyboardType.Companion.Email,
        imeAction = ImeAction.Companion.Go), keyboardActions = KeyboardActions(onGo = { sendLink() }), onValueChange = EmailInputAdapter(onEvent))
    // The second entry carries only the help footer as a trailing icon, with no label or value.
    val textFields:List<TextFieldConfig> = listOf(emailField, TextFieldConfig(trailingIcon = AuthHelpComposables.needHelpFooter))
    val thisSingleSection = Section(fields = textFields)
    val formDescription: SectionList = SectionList(sections=listOf(thisSingleSection))
    // onValid maps to onCancel and onInvalid to onBack, so callers pass their validity handlers
    // under those names.
    renderForm(sections = formDescription, onInvalid = onBack, onValid = onCancel, titleContent = AuthHelpComposables.resetPasswordContent)
}


@Composable
fun ResetPasswordPage(navController: NavController, authState: AuthState, onEvent: (AccountAction) -> Unit) {
    val scope = rememberCoroutineScope()
    val userLoadStateConsumer = UserStore.pendingRequests.collectAsState()
    // Starts false, so Send Link stays disabled until the form first reports a valid email.
    var confirmButtonEnabled by remember { mutableStateOf<Boolean>(false) }
    val resetPasswordActions = listOf(
        DrawerAction(title = "Cancel", type = ButtonVariant.ELEVATED, onClick = { navController.popBackStack() }),
        DrawerAction(title = "Send Link", enabled = confirmButtonEnabled, onClick = { onEvent(SendRecoveryLink(authState.email, DuffersStrikeButton(scope))) })
    )
    ActionDrawerNav(
        navController = navController,
        title = "Reset Password",
        loading = userLoadStateConsumer.value.isEmpty() == false,
        actions = resetPasswordActions,
        orientation = ButtonOrientation.HORIZONTAL
    ) {
        // The second positional argument is onBack, so the form's invalid callback clears the flag
        // again.
        ResetPasswordForm(onCancel = { confirmButtonEnabled = true }, { confirmButtonEnabled = false }, authState, EmitResetEventAction(onEvent, authState, scope), onEvent)
    }
}
