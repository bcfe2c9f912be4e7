/*
 * Shows the GHIN information block above a single GHIN number field, and dispatches Save and
 * Cancel as UserAction3 events. Pressing Save sets a remembered loading flag, which disables Save
 * and shows the drawer as loading. That flag and the page's coroutine scope are handed to the
 * dismiss action given to SaveUser.
 */
package app.profile.imagecrop

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import app.actions.UserAction3
import app.golf.state.ProfileState
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.ValidationRule
import app.ui.textfield.renderForm
import app.ui.theme.LocalDimensions

/**
 * GHIN connect page (profile "ghin_connect"): the GHIN number field, Save stores it with the user
 * (SaveUser), Cancel restores the server's copy of the user (CancelUpdate) and leaves.
 */
@Composable
fun GhinConnectPage(navController: NavController, state: ProfileState, onEvent: (UserAction3) -> Unit) {
    val scope = rememberCoroutineScope()
    // Remembered across recompositions so that a pending save keeps Save disabled. It starts false
    // each time the page enters composition.
    val loading = remember { mutableStateOf(false) }
    // The text comes from the current user, so the field shows each edit once the state updates.
    // Input goes through GhinInputCallbackWrapper with the event handler. Validation uses
    // GhinNumberValidator built on the current user and shows the number message when it fails.
    val ghinField = TextFieldConfig(
        label = "GHIN Number",
        text = state.currentUser.ghinNumber,
        validator = ValidationRule(isValid = GhinNumberValidator(state.currentUser), invalidLabel = "GHIN number must be a number."),
        enabled = true,
        isPassword = false,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        onValueChange = GhinInputCallbackWrapper(onEvent)
    )
    // Save is enabled only while the profile has unsaved changes and no save is pending, that is,
    // profileUpdated is true and loading is false.
    ActionDrawerNav(
        navController = navController,
        title = "GHIN Integration",
        loading = loading.value,
        actions = listOf(
            DrawerAction(
                title = "Cancel",
                type = ButtonVariant.ELEVATED,
                onClick = { onEvent(UserAction3.CancelUpdate(GhinConnectUserCallback(scope, navController))) }
            ),
            DrawerAction(
                title = "Save",
                enabled = state.profileUpdated && !loading.value,
                onClick = {
                    loading.value = true
                    onEvent(UserAction3.SaveUser(state.currentUser, GhinConnectDismissAction(scope, loading)))
                }
            )
        ),
        orientation = ButtonOrientation.HORIZONTAL
    ) {
        Column(modifier = Modifier.padding(LocalDimensions.current.contentPadding)) {
            GhinComposables.ghinInfoComposable()
            // The lone field is wrapped in an untitled section because renderForm takes a
            // SectionList.
            renderForm(sections = SectionList(listOf(Section(fields = listOf(ghinField)))))
        }
    }
}
