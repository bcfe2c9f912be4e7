/*
 * Builds the edit-profile form from the view model's current user and sends every keystroke back
 * as a setter event. The updated state then recomposes the page with new field values. Cancel and
 * Save each pass a callback that the view model runs when the server answers, and both callbacks
 * move to the main dispatcher before popping the back stack.
 */
package app.profile.imagecrop

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import app.actions.UserAction3
import app.golf.EmailValidators
import app.store.UserStore
import app.telvono.viewmodels.ProfileViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.renderForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edit-profile page (profile "edit_profile"): each field edits the current user through its
 * UserAction3 setter; Save sends SaveUser and leaves with a message, Cancel restores the server's
 * copy of the user (CancelUpdate) and leaves. The server's answers come on a network thread; leaving
 * runs on the main thread.
 */
@Composable
fun EditProfilePage(navController: NavController, telvoNoViewModel: ProfileViewModel) {
    // Collected as Compose state, so each state the view model emits recomposes the page with
    // fresh values.
    val state by telvoNoViewModel.state.collectAsState()
    // Tied to this composition, so coroutines launched in it are cancelled once the page leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Read on each recomposition. Save sends this snapshot, which already includes every edit
    // applied through the setter actions.
    val user = state.currentUser
    val onEvent = telvoNoViewModel::handleEvent
    // Builds one text field. An Email keyboard gets the email validator and every other type gets
    // an empty ValidationRule. Each change wraps the new text in the given action and dispatches
    // it.
    fun field(label: String, text: String?, keyboardType: KeyboardType = KeyboardType.Text, action: (String) -> UserAction3) =
        TextFieldConfig(
            label = label,
            text = text,
            enabled = true,
            isPassword = false,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            validator = if (keyboardType == KeyboardType.Email) EmailValidators.emailValidator else app.ui.textfield.ValidationRule(),
            onValueChange = { onEvent(action(it)) }
        )
    // Sections are rebuilt on each recomposition from the current user, so they show its latest
    // values.
    val name = Section(title = "Name", fields = listOf(
        field("First Name", user.firstName) { UserAction3.SetFirstName(it) },
        field("Last Name", user.lastName) { UserAction3.SetLastName(it) }
    ))
    val contact = Section(title = "Contact", fields = listOf(
        field("Email", user.email, KeyboardType.Email) { UserAction3.SetEmail(it) },
        field("Phone", user.phone, KeyboardType.Phone) { UserAction3.SetPhone(it) }
    ))
    val address = Section(title = "Address", fields = listOf(
        field("Address", user.address) { UserAction3.SetAddress(it) },
        field("City", user.city) { UserAction3.SetCity(it) },
        field("State", user.state) { UserAction3.SetState(it) },
        field("Postal Code", user.postal) { UserAction3.SetPostal(it) }
    ))
    ActionDrawerNav(
        navController = navController,
        title = "Edit Profile",
        actions = listOf(
            DrawerAction(
                title = "Cancel",
                type = ButtonVariant.ELEVATED,
                onClick = { onEvent(UserAction3.CancelUpdate { scope.launch(Dispatchers.Main) { navController.popBackStack() } }) }
            ),
            DrawerAction(
                title = "Save",
                onClick = {
                    onEvent(UserAction3.SaveUser(user) {
                        // Pops on the main dispatcher because this callback runs on the thread
                        // where the server's answer arrives.
                        scope.launch(Dispatchers.Main) { navController.popBackStack() }
                        // Outside the page's scope: the message outlives the page it leaves.
                        CoroutineScope(Dispatchers.Main).launch {
                            // The message goes to the shared snackbar host in UserStore, so the
                            // screen shown after the pop can display it.
                            UserStore.snackbarHostState.value.showSnackbar("Your profile has been updated")
                        }
                        // Makes the callback's value Unit rather than the Job returned by launch.
                        Unit
                    })
                }
            )
        ),
        orientation = ButtonOrientation.HORIZONTAL
    ) {
        renderForm(sections = SectionList(listOf(name, contact, address)))
    }
}
