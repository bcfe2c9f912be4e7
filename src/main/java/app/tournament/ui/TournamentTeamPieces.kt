package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.golf.state.TournamentDetailState
import com.example.data.models.UserNotifications
import com.example.telvono.models.Tournament
import com.example.telvono.models.TournamentPlayer
import com.example.telvono.models.TournamentTeam

/*
 * The names the team and player pages read the detail state, the notifications and the team
 * under.
 */

val TournamentDetailState.tournament: Tournament get() = currentTournament

/**
 * The team page reads the team under this name instead of currentTeam.
 */
val TournamentDetailState.team: TournamentTeam get() = currentTeam

/**
 * The player being edited, null until one is loaded: the view model starts from an empty player
 * (no id), which the form must not send back as the edit.
 */
val TournamentDetailState.player: TournamentPlayer? get() = editPlayer?.takeIf { it.id != null }

/** True while the user has any notification. */
fun UserNotifications.isNotEmpty(): Boolean = notificationCount > 0

/** The player form's field listeners, each sending its field's edit. */
typealias FirstNameListener = DetailsEventWrapperE
/**
 * Each alias names the listener type that sends its field's edit; the types themselves stand as
 * they are.
 */
typealias LastNameListener = DetailsEventWrapperH
typealias AddressListener = DetailsEventWrapperC
typealias CityListener = DetailsEventWrapperD
/**
 * State and zip use SearchEventMapper and FilterEventMapper, not a DetailsEventWrapper type like
 * the other fields.
 */
typealias StateListener = SearchEventMapper
typealias ZipListener = FilterEventMapper
typealias HandicapListener = DetailsEventWrapperG
typealias GhinListener = DetailsEventWrapperF
typealias NoteListener = DetailsEventWrapperI

/** The team's card (name and entry code) at the head of its player list. */
@Composable
fun TournamentTeam.EntryViaContactBadge() = TournamentTeamCard(this)

/**
 * One player's row of the team page; a tap hands on the route of the player's page in the
 * tournament [tournamentID].
 */
@Composable
fun LazyItemScope.TournamentPlayerRow(player: TournamentPlayer, onClick: (String) -> Unit, tournamentID: String) =
    TournamentPlayerRow(listOf(player), { onClick("tournament_details/$tournamentID/team/${it.id}") }, tournamentID).invoke(this, 0)
