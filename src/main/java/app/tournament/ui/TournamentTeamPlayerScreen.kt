/*
 * Shows and edits one tournament team player. TournamentTeamPlayerPage asks the view model to load
 * the player when the page appears, then hands detailState.player to TournamentTeamPlayerForm. The
 * form picks its fields from the player's data, the tournament's handicap setting and whether the
 * player is the signed-in user, and gives each field's listener the onEvent callback that leads to
 * viewModel.handleEvent. The form reports validity through SetTrueAction and SetFalseAction into
 * formIsValid, which enables Save. Save sends UpdateRemotePlayer with whatever player the view
 * model holds at that moment.
 */
package app.tournament.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.TournamentAction2.GetTournamentPlayer
import app.actions.TournamentAction2.SetPlayer
import app.actions.TournamentAction2
import app.actions.TournamentAction2.UpdateRemotePlayer
import app.telvono.viewmodels.TournamentDetailsViewModel
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.renderForm
import app.ui.textfield.PageScaffold
import app.ui.textfield.Section
import app.ui.textfield.SectionList
// The kit's TextFieldConfig by a star import, so that the form's own TextFieldConfig (at the end
// of this file) is the one its fields call.
import app.ui.textfield.*
import com.example.telvono.models.TournamentPlayer
import app.store.UserStore

/**
 * Draws nothing while player is null, so the form only appears once the load sets
 * detailState.player.
 */
@Composable
fun TournamentTeamPlayerForm(
    modifier: Modifier,
    player:TournamentPlayer?,
    onEvent: (TournamentAction2) -> Unit = {},
    formValid: () -> Unit,
    formInvalid: () -> Unit,
    handicapScoring: Boolean,
) {
    player?.let {
        // Keyed on player, so SetPlayer is sent once for each different player object and not on
        // every recomposition.
        LaunchedEffect(player) {
            onEvent(SetPlayer(player))
        }
        val firstName = TextFieldConfig(
            label = "First Name",
            text = player.firstName ?: "",
            required = true,
            onValueChange = FirstNameListener(onEvent),
            )
        val lastName = TextFieldConfig(
            label = "Last Name",
            text = player.lastName ?: "",
            required = true,
            onValueChange = LastNameListener(onEvent),
            )
        val address = TextFieldConfig(
            label = "Address",
            text = player.address ?: "",
            onValueChange = AddressListener(onEvent),
            )
        val city = TextFieldConfig(
            label = "City",
            text = player.city ?: "",
            onValueChange = CityListener(onEvent),
            )
        val state = TextFieldConfig(
            label = "State",
            text = player.state ?: "",
            onValueChange = StateListener(onEvent),
            )
        val postal = TextFieldConfig(
            label = "Zip",
            text = player.postal ?: "",
            onValueChange = ZipListener(onEvent),
            )
        val handicap = TextFieldConfig(
            label = "Handicap",
            text = player.handicap,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = HandicapListener(onEvent),
        )
        val ghin = TextFieldConfig(
            label = "GHIN Number",
            text = player.ghinNumber,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = GhinListener(onEvent),
        )
        // With minLines set to 6, the private helper at the end of the file sets singleLine to
        // false, so the note is the only multi-line field in this form.
        val note = TextFieldConfig(
            label = "Note To Organizer",
            text = player.signupMessage ?: "",
            minLines = 6,
            onValueChange = NoteListener(onEvent),
        )
        val mainInfoFields = listOf(
            firstName,
            lastName,
        )
        val addressFields = listOf(
            address,
            city,
            state,
            postal,
        )
        val additionalFields = mutableListOf<TextFieldConfig>()
        // True when this player entry belongs to the signed-in user, whose id is read from
        // UserStore.
        val isUser = (player.user?.id == UserStore.currentUser.value.id)
        // Field choice: with handicap scoring, a user gets Handicap and Note and anyone else gets
        // Handicap and GHIN; without it, a user gets only Note and anyone else gets no additional
        // fields.
        if(handicapScoring) {
            additionalFields.add(handicap)
            if(!isUser) {additionalFields.add(ghin)} else {additionalFields.add(note)}
        } else {
            if(isUser) {
                additionalFields.add(note)
            }
        }

        val mainInfo = Section(fields = mainInfoFields)
        val addressInfo = Section(title = "Address", fields = addressFields)
        val additionalInfo = Section(title = "Additional Information", fields = additionalFields)
        
        // Section order is main info, then additional info when it has fields, then address for
        // the user only. An empty additional section is therefore never shown.
        val rawFields = mutableListOf(mainInfo)
        if(additionalFields.isNotEmpty()) { rawFields.add(additionalInfo) }
        if(isUser) { rawFields.add(addressInfo) }
        
        val fields = SectionList(rawFields)
        renderForm(
            modifier = modifier,
            sections = fields,
            formInvalid = formInvalid,
            formValid = formValid
        )
    }
}
@Composable
fun TournamentTeamPlayerPage(
    navController: NavController,
    tournamentKey: String = "",
    playerKey: String = "",
) {
    val viewModel: TournamentDetailsViewModel = viewModel()
    // Recomposes the page whenever the view model emits a new detail state, which is how the
    // loaded player reaches the form.
    val detailState by viewModel.detailState.collectAsState()
    val notifications by UserStore.notifications.collectAsState()
    // Starts false, so Save stays disabled until the form first reports that it is valid.
    val formIsValid = remember { mutableStateOf(false) }
    // Keyed on a constant, so the player is fetched once when the page enters composition and not
    // again when it recomposes.
    LaunchedEffect(true) {
        viewModel.handleEvent(
            GetTournamentPlayer(
                tournamentKey,
                playerKey
            )
        )
    }
    // The Save lambda reads detailState when it is clicked. A team with no id is sent as an empty
    // string.
    val actions = listOf(
        DrawerAction("Cancel", ButtonVariant.ELEVATED, onClick = { navController.popBackStack() }),
        DrawerAction("Save", enabled = formIsValid.value, onClick = {
            val teamId = detailState.team.id ?: ""
            // Save an empty player when none has been loaded yet
            val player = detailState.player ?: TournamentPlayer()
            viewModel.handleEvent(
                UpdateRemotePlayer(tournamentKey, teamId, player, PlayerSavedHandler(navController))
            )
        }),
    )
    PageScaffold(
        navController = navController,
        title = "Player Details",
        showBack = true,
        hasNotifications = notifications.isNotEmpty(),
        actions = actions,
        actionLayout = ButtonOrientation.HORIZONTAL,
    ) {
        // Each remember keeps one action object per formIsValid state, so the form receives stable
        // callbacks across recompositions.
        TournamentTeamPlayerForm(
            modifier = Modifier,
            player = detailState.player,
            onEvent = PlayerEventDispatcher(viewModel),
            formValid = remember(formIsValid) { SetTrueAction(formIsValid) },
            formInvalid = remember(formIsValid) { SetFalseAction(formIsValid) },
            handicapScoring = detailState.tournament.handicapScoring,
        )
    }
}

/** A field of the player form: editable plain text, [required] or not. */
private fun TextFieldConfig(
    label: String,
    text: String?,
    required: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    minLines: Int = 1,
    onValueChange: (String) -> Unit
) = app.ui.textfield.TextFieldConfig(
    label = label,
    text = text,
    isRequired = required,
    enabled = true,
    isPassword = false,
    singleLine = minLines == 1,
    keyboardOptions = keyboardOptions,
    minLines = minLines,
    onValueChange = onValueChange
)
