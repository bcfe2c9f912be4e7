/*
 * Builds a change-password screen: an action drawer with Cancel and Save buttons wrapped around a
 * two-field password form. The form reads both values from the view model's current user state. It
 * reports its validity through setValidation, which the page wires to a remembered flag through
 * ValidationFlagSetter. That flag enables Save, which passes the current user to the view model in
 * a SaveUser action along with a LaunchChangePasswordAction built on the page's coroutine scope.
 */
package app.profile.imagecrop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import app.telvono.viewmodels.ProfileViewModel
import app.actions.UserAction3
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.DrawerAction
import app.ui.textfield.renderForm
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.ValidationRule
import app.ui.textfield.ButtonRole

@Composable
fun passwordFields(modifier: Modifier = Modifier, profileViewModel: ProfileViewModel = ProfileViewModel(), setValidation: (Boolean) -> Unit) {
    // collectAsState recomposes the form whenever the view model emits a new state, so edits sent
    // through the handlers come back as the field values.
    val state = profileViewModel.state.collectAsState().value
    // Each field has its own remembered visibility flag, starting false, so both fields stay
    // masked until their icon toggles them.
    val newVisibility = remember { mutableStateOf(false) }
    val confirmVisibility = remember { mutableStateOf(false) }
    // orEmpty turns a null into an empty string, so each field always has text; password is also
    // the reference for the match check below.
    val password = state.currentUser.password.orEmpty()
    val confirm = state.currentUser.passwordConfirmation.orEmpty()

    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)

    val newPasswordConfig = TextFieldConfig(
        label = "New Password",
        value = password,
        visualTransformation = if (newVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = keyboardOptions,
        enabled = true,
        singleLine = true,
        trailingIcon = { NewPasswordVisibilityIcon(newVisibility) },
        onValueChange = NewPasswordHandler(profileViewModel)
    )

    // The validator compares the confirm text with the password read in this composition: new
    // "abc1" with confirm "abc" fails, and typing "1" makes them equal and valid.
    val confirmPasswordConfig = TextFieldConfig(
        label = "Confirm Password",
        value = confirm,
        visualTransformation = if (confirmVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = keyboardOptions,
        enabled = true,
        singleLine = true,
        trailingIcon = { OldPasswordVisibilityIcon(confirmVisibility) },
        onValueChange = ConfirmPasswordHandler(profileViewModel),
        validator = ValidationRule(
            isValid = { it == password },
            invalidLabel = "Passwords do not match"
        )
    )

    // Both fields share one section, and that section is the only entry in the list passed to
    // renderForm.
    val section = Section(fields = listOf(newPasswordConfig, confirmPasswordConfig))
    val sectionList = SectionList(listOf(section))

    renderForm(
        modifier = modifier,
        sections = sectionList,
        onInvalid = { setValidation(false) },
        onValid = { setValidation(true) }
    )
}

 //Password Page Content
@Composable
fun changePasswordPage(modifier: Modifier = Modifier, navController: NavController, profileViewModel: ProfileViewModel) {
    val state = profileViewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Starts false, so Save stays disabled until the form first reports itself valid.
    val isEligibleToSave = remember { mutableStateOf(false) }

    // Save reads state.value when clicked, so it sends the user as held at that moment.
    ActionDrawerNav(
        modifier = modifier,
        navController = navController,
        title = "Change Password",
        showBackButton = true,
        actions = listOf(
            DrawerAction(
                title = "Cancel",
                size = ButtonRole.ELEVATED,
                onClick = { navController.popBackStack() }
            ),
            DrawerAction(
                title = "Save",
                enabled = isEligibleToSave.value,
                onClick = {
                    profileViewModel.handleEvent(
                        UserAction3.SaveUser(state.value.currentUser, LaunchChangePasswordAction(scope))
                    )
                }
            )
        ),
        orientation = ButtonOrientation.HORIZONTAL
    ) {
        // The form gets the same view model as the page, so its edits and the Save action work on
        // one shared state.
        passwordFields(
            profileViewModel = profileViewModel,
            setValidation = ValidationFlagSetter(validating = isEligibleToSave)
        )
    }
}
