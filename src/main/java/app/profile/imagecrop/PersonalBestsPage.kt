/*
 * Fetches one user's personal bests and lists them with name, course, date and value. A fetch is
 * dispatched whenever the resolved username changes, and the list shows whatever
 * profileState.personalBests holds at that moment.
 */
package app.profile.imagecrop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.actions.UserAction3
import app.golf.state.ProfileState
import app.ui.textfield.ActionDrawerNav
import app.ui.theme.LocalDimensions

/**
 * Personal bests page (profile "bests", user_details "personal_bests/{username}"): asks for the
 * user's bests once and lists the ones marked for display. An empty username means the signed-in
 * user.
 */
@Composable
fun PersonalBestsPage(
    navController: NavController,
    profileState: ProfileState,
    eventHandler: (UserAction3) -> Unit,
    username: String = "",
    firstName: String = ""
) {
    // Falls back to the signed-in user's username, and to an empty string when that is null. For
    // example, username "" with currentUser.username "u1" gives "u1".
    val userName = username.ifEmpty { profileState.currentUser.username ?: "" }
    // Keyed on the resolved name, so recomposition does not repeat the request, but a new name
    // sends it again. Nothing is requested while the name is empty.
    LaunchedEffect(userName) {
        if (userName.isNotEmpty()) eventHandler(UserAction3.GetPersonalBests(userName))
    }
    // With firstName "Ann" the title reads "Ann's Personal Bests"; an empty firstName gives the
    // plain title.
    ActionDrawerNav(
        navController = navController,
        title = if (firstName.isEmpty()) "Personal Bests" else "$firstName's Personal Bests"
    ) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing)) {
            // Only bests with display set are listed. The headline falls back from displayName to
            // bestType to an empty string. The supporting line joins the course and the formatted
            // date with a dot and drops whichever of them is null.
            items(profileState.personalBests.filter { it.display }) { best ->
                ListItem(
                    headlineContent = { Text(best.displayName ?: best.bestType ?: "") },
                    supportingContent = { Text(listOfNotNull(best.course, best.shotOn?.toString("MMM d, yyyy")).joinToString(" · ")) },
                    trailingContent = { Text(best.value.toString()) }
                )
            }
        }
    }
}
