/*
 * Builds the join-tournament screen: a drawer with Cancel and Continue actions wrapped around a
 * one-field form for the live-scoring entry code. EntryCodeField uppercases each edit and passes
 * it on. JoinTournamentScreen sends it to onEvent as a SetEntryCode action, and it comes back
 * through entryCodeState on the next composition. The Continue button and the keyboard's Go key
 * both call the same join step, which navigates to the join route for the current code.
 */
package app.tournament.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavController
import app.golf.state.EntryCodeState
import app.actions.TournamentAction
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.renderForm

@Composable
fun EntryCodeField(
    modifier: Modifier = Modifier,
    code: String,
    submitEntryCode: () -> Unit = { },
    updateEntryCode: (String) -> Unit
){
    // Uppercases before passing the value on, so typing abcd12 reports ABCD12 to updateEntryCode.
    fun updateCode(code: String) {
        updateEntryCode(code.uppercase())
    }
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go)
    // The Go key submits straight from the keyboard, matching the ImeAction.Go set just above.
    val keyboardActions = KeyboardActions(onGo = {
        submitEntryCode()
    })
    val entryFormData = SectionList(
        listOf(
            Section(
                fields = listOf(
                    TextFieldConfig(
                        label = "Live-Scoring Code",
                        text = code,
                        prefix = "e.g. ABCD1234",
                        enabled = true,
                        isPassword = false,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        onValueChange = ::updateCode
                    )
                )
            )
        )
    )
    renderForm(
        sections = entryFormData,
        modifier = modifier,
        titleContent = { Text(text = "Join Tournament") }
    )
}
@Composable
fun JoinTournamentScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    entryCodeState: EntryCodeState,
    onEvent: (TournamentAction) -> Unit
){
    // Read again on each composition, so the field text, the Continue button's enabled flag and
    // the join check all use the same value.
    val code = entryCodeState.entryCode

    fun joinTournament() {
        // The length is checked here as well as in the button's enabled flag, because the
        // keyboard's Go key reaches this step without going through the button. ABCD12 navigates
        // to join/ABCD12, while ABCD1 does nothing.
        if (code.length > 5){
            val joinLink = "join/$code"
            navController.navigate(joinLink)
        }
    }

    // The drawer shows its loading state while entryCodeState.searching is true.
    ActionDrawerNav(
        navController = navController,
        title = "Join a Tournament",
        loading = entryCodeState.searching,
        actions = listOf(
            DrawerAction(
                title = "Cancel",
                onClick = { navController.popBackStack() },
                type = ButtonVariant.ELEVATED
            ),
            DrawerAction(
                title = "Continue",
                onClick = ::joinTournament,
                enabled = code.length > 5
            )
        ),
        orientation = ButtonOrientation.HORIZONTAL,
        modifier = modifier
    ){
        // The value reaching this lambda has already been uppercased by EntryCodeField's
        // updateCode.
        EntryCodeField(code = code, submitEntryCode = ::joinTournament){
            onEvent(TournamentAction.SetEntryCode(code = it))
        }
    }
}
