/*
 * Builds the account-sync screen for joining a tournament by entry code. EntryCodePage submits the
 * code through onEvent, then hands the result to SyncTeamNavigator on success or pops back on
 * failure. The lookup result arrives in entryCodeState, and TeamRoster renders it as a clickable
 * player list with the selected player highlighted. Player clicks go to a PlayerClickHandler
 * wrapped around onEvent. The Sync button sends a ReplacePlayer action carrying the chosen
 * player's id and a player built from the current user.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.navigation.NavController
import app.actions.TournamentAction
import app.golf.state.EntryCodeState
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.GSItemList
import app.ui.textfield.SizedCard
import app.ui.theme.AppTheme
import app.store.UserStore
import com.example.telvono.models.TournamentByEntryCode
import com.example.telvono.models.TournamentPlayer
import com.example.telvono.models.User
import com.example.telvono.models.createPlayerFromUser
import kotlinx.coroutines.launch

@Composable
fun EntryCodePage(
    modifier: Modifier = Modifier,
    navController: NavController,
    entryCodeState: EntryCodeState,
    onEvent: (TournamentAction) -> Unit,
    entryCode: String
)  {

    // This scope is tied to this composition and is cancelled when the page leaves it; the lookup
    // callbacks use it to launch navigation.
    val coroutineScope = rememberCoroutineScope()
    // These values are read again on each recomposition, and the Sync click lambda captures
    // whatever they hold at that time.
    val entryCodeData = entryCodeState.tournamentByEntryCode
    val tournament = entryCodeData.tournament
    val team = entryCodeData.team
    // Looks up the entered code once per code value.
    LaunchedEffect(entryCode) {
        // With no code entered, no lookup is submitted and the page shows the existing state.
        if (entryCode != "") {
            onEvent(TournamentAction.SubmitTournamentEntryCode(entryCode, onSuccess = { code ->
                coroutineScope.launch {
                    // On success the returned lookup data, not entryCodeState, decides whether to
                    // jump to the tournament.
                    SyncTeamNavigator(code, navController).navigate()
                }
            }, onFail = {
                coroutineScope.launch {
                    // A failed lookup leaves this page by popping the back stack.
                    navController.popBackStack()
                }
            }))
        }
    }
    // The list is rebuilt on every recomposition, so the Sync button's enabled flag and click
    // lambda both see the current selection.
    val drawerActions =
        listOf(
            DrawerAction(
                title = "Cancel",
                type = ButtonVariant.ELEVATED,
                onClick = {
                    navController.popBackStack()
                }
            ),
            DrawerAction(
                title = "Sync",
                enabled = entryCodeState.selectedPlayer.id.isNullOrBlank().not(),
                onClick = {
                    entryCodeState.selectedPlayer.id?.let {
                         // Sync sends an event only when a player is selected and both the
                         // tournament id and the team id are present. For example, a selected id
                         // with a null team makes the click do nothing.
                         tournament?.id?.let {
                             team?.id?.let {
                                 // The replacement player is built from the current user, false
                                 // and the selected player's id. On success,
                                 // SyncTeamOnTeamSelected gets the scope, navController and
                                 // tournament.
                                 onEvent(
                                     TournamentAction.ReplacePlayer(
                                         tournamentKey = tournament.id,
                                         teamKey = team.id!!,
                                         player = createPlayerFromUser(UserStore.currentUser.value as User, false, entryCodeState.selectedPlayer.id),
                                         onSuccess = SyncTeamOnTeamSelected(coroutineScope, navController, tournament)
                                     )
                                 )
                             }
                        }
                    }
                }
            )
        )


    // The drawer shows its loading state while entryCodeState.searching is true and lays the
    // Cancel and Sync buttons side by side.
    ActionDrawerNav(
        modifier = modifier,
        navController = navController,
        title = "Sync Account",
        loading = entryCodeState.searching,
        actions = drawerActions,
        orientation = ButtonOrientation.HORIZONTAL,
    ) {
        // remember keyed on onEvent keeps the same click handler across recompositions until
        // onEvent changes.
        TeamRoster(
            tournamentByEntryCode = entryCodeState.tournamentByEntryCode,
            player = entryCodeState.selectedPlayer,
            onPlayerClick = remember(onEvent) { PlayerClickHandler(onEvent) }
        )
    }
}

@Composable
fun TeamRoster(
    modifier: Modifier = Modifier,
    tournamentByEntryCode: TournamentByEntryCode,
    player: TournamentPlayer = TournamentPlayer(),
    onPlayerClick: (TournamentPlayer) -> Unit = {},
) {
    // A missing tournament shows a centered not-found message. With a tournament but no team,
    // neither branch runs and nothing is drawn.
    if (tournamentByEntryCode.tournament == null) {
        Box(modifier = modifier.fillMaxSize()) {
            Text(
                text = "Sorry... We could not find your team code.", modifier = Modifier.align(
                    Alignment.Center
                )
            )
        }
    } else if (tournamentByEntryCode.team != null) {


        val team = tournamentByEntryCode.team


        // The team's players become the list items, and tapping one passes that player to
        // onPlayerClick.
        val teamList = team!!.players
        GSItemList(
            itemSpacing = AppTheme.localSpacing.current.itemSpacing,
            showDivider = false,
            contentPadding = PaddingValues(
                start = AppTheme.localSpacing.current.horizontalPadding,
                end = AppTheme.localSpacing.current.horizontalPadding
            ),
            items = teamList,
            subHeader = { item(content = TournamentComposables.dividerItemContent) },
            onItemClick = onPlayerClick
        ) {
            SizedCard(modifier = Modifier.fillMaxWidth(fraction = 1f)) {
                // The card whose player id equals the selected player's id gets the secondary
                // container background; every other card uses a plain Modifier.
                PlayerCard(if (it.id == player.id) Modifier.background(MaterialTheme.colorScheme.secondaryContainer) else Modifier, it)
            }
        }
    }
}
