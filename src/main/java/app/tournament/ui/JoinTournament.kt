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

@Composable
fun EntryCodeField(
    modifier: Modifier = Modifier,
    code: String,
    submitEntryCode: () -> Unit = { },
    updateEntryCode: (String) -> Unit
){
    // Every edit is uppercased before it reaches updateEntryCode, so the stored code never holds
    // lowercase letters.
    fun updateCode(code: String) {
        updateEntryCode(code.uppercase())
    }
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go)
    // Pressing Go on the keyboard submits the same way as the Continue button, without leaving the
    // field.
    val keyboardActions = KeyboardActions(onGo = {
        submitEntryCode()
    })
    val entryFormData = FormData(
        listOf(
            FormSection(
                fields = listOf(
                    TextFieldConfig(
                        label = "Live-Scoring Code",
                        text = code,
                        prefix = "e.g. ABCD1234",
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        onValueChange = ::updateCode
                    )
                )
            )
        )
    )
    SectionList(
        sections = entryFormData,
        modifier = modifier,
        header = { Text(text = "Join Tournament") }
    )
}
@Composable
fun JoinTournamentScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    entryCodeState: EntryCodeState,
    onEvent: (TournamentAction) -> Unit
){
    val code = entryCodeState.code

    // Codes of five characters or fewer are ignored; a six-character code such as ABC123 navigates
    // to "join/ABC123".
    fun joinTournament() {
        if (code.length > 5){
            val joinLink = "join/$code"
            navController.navigate(joinLink)
        }
    }

    ActionDrawerNav(
        navigationController = navController,
        title = "Join a Tournament",
        centerAlign = true,
        state = entryCodeState.isValid,
        buttonConfigs = listOf(
            DrawerAction(
                title = "Cancel",
                onClick = { navController.r() },
                type = ButtonVariant.ELEVATED
            ),
            DrawerAction(
                title = "Continue",
                onClick = ::joinTournament,
                enabled = code.length > 5
            )
        ),
        buttonLayout = ButtonOrientation.HORIZONTAL,
        modifier = modifier
    ){
        // The field reports raw text upward as SetEntryCode, and the new code comes back through
        // entryCodeState.
        EntryCodeField(code = code, submitEntryCode = ::joinTournament){
            onEvent(TournamentAction.SetEntryCode(code = it))
        }
    }
}
