/*
 * Builds the invite-a-player form from the current invite state and renders it with the shared
 * form renderer. Edits go through InvitePlayerEventHandler to the view model, and the keyboard Go
 * action on each field triggers LoadScorecardAction. The form holds no text of its own: each field
 * shows what the state holds, so typed text appears only once the view model updates
 * invitePlayerState. While the form is in composition, ClearFlagAction runs on the isEnabled flag,
 * and SetFlagAction runs on it when the form leaves.
 */
package scorecard

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.renderForm
import app.golf.state.InvitePlayerState
import app.golf.EmailValidators
import app.telvono.viewmodels.InvitePlayerViewModel

class InvitePlayerContent(
    private val viewModel: InvitePlayerViewModel,
    private val modifier: Modifier,
    private val isEnabled: MutableState<Boolean>,
    private val changed: Int,
    private val invitePlayerState: State<InvitePlayerState>,
    private val navController: NavController,
    private val inviteId: String,
) {
    @Composable
    operator fun invoke() {
        // Reading the State value during composition subscribes this composable, so any change to
        // the invite state recomposes the whole form with fresh field values.
        val currentState = invitePlayerState.value
        val onEvent = InvitePlayerEventHandler(viewModel)
        val sendInvite = LoadScorecardAction(viewModel, invitePlayerState, navController, inviteId)
        val inviteState = currentState.userInvite
        // Email is the only field given a validator; the other two are only marked required.
        val emailConfig = TextFieldConfig(
            label = "Email Address",
            value = inviteState.email,
            validator = EmailValidators.emailValidator,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onGo = remember(sendInvite) { InvokeCallbackLambda(sendInvite) }),
            onValueChange = remember(onEvent) { EmailChangedLambda(onEvent) },
            isRequired = true,
            enabled = true,
            isPassword = false
        )
        val firstNameConfig = TextFieldConfig(
            label = "First Name",
            value = inviteState.firstName,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onGo = remember(sendInvite) { InvokeActionLambda(sendInvite) }),
            onValueChange = remember(onEvent) { FirstNameChangedLambda(onEvent) },
            isRequired = true,
            enabled = true,
            isPassword = false
        )
        val lastNameConfig = TextFieldConfig(
            label = "Last Name",
            value = inviteState.lastName,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onGo = remember(sendInvite) { InvokeUnitLambda(sendInvite) }),
            onValueChange = remember(onEvent) { LastNameChangedHandler(onEvent) },
            isRequired = true,
            enabled = true,
            isPassword = false
        )
        // Fields render in this list order (first name, last name, email), not the order they are
        // built above.
        val section = Section(fields = listOf(firstNameConfig, lastNameConfig, emailConfig))
        val formConfig = SectionList(listOf(section))
        // Both actions are remembered per isEnabled, so across ordinary recompositions the effect
        // below keeps the same keys and does not restart.
        val onLoad = remember(isEnabled) { ClearFlagAction(isEnabled) }
        val onDispose = remember(isEnabled) { SetFlagAction(isEnabled) }
        // If a key changes, Compose runs the old onDispose first and then the new onLoad, so the
        // flag is restored before it is changed again.
        DisposableEffect(onLoad, onDispose) {
            onLoad()
            onDispose { onDispose() }
        }
        renderForm(
            modifier = modifier,
            sections = formConfig,
            titleContent = AddPlayerComposables.addPlayerContent
        )
    }
}
