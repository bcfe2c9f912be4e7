/*
 * Live rounds on the Home tab. LiveRoundsSection merges the active and invited live scorecards
 * from HomeState into one list of cards. Each card fetches its course by facility key and shows
 * the course name. It also shows the primary and secondary round buttons, whose actions reach the
 * context and the view model.
 */
package app.courses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.golf.state.HomeState
import app.round.ui.RoundPrimaryButtonsLambda
import app.round.ui.RoundSecondaryButtonsLambda
import app.round.ui.RoundStatus
import app.round.ui.UserLiveScorecard
import app.telvono.viewmodels.HomeViewModel
import app.ui.textfield.SizedCard
import app.ui.theme.LocalAppDimensions
import com.example.data.models.Course
import com.example.telvono.api.requests.getRemoteCourse
import com.example.telvono.api.requests.v1API

/**
 * The user's live rounds on the Home tab, the ones being played before the invitations: a card per
 * round with its course and Continue Round / Quit Round, or Play Now / Decline Invitation.
 */
@Composable
fun LiveRoundsSection(viewModel: HomeViewModel, state: State<HomeState>, navController: NavController) {
    val context = LocalContext.current
    val response = state.value.liveScorecards
    // Active rounds come first, then invitations, and a null list counts as empty. For example,
    // two active and one invited give three cards, with the invitation last.
    val rounds = response.active.orEmpty().map { UserLiveScorecard(RoundStatus.ACTIVE, it) } +
        response.invited.orEmpty().map { UserLiveScorecard(RoundStatus.INVITED, it) }
    val dimensions = LocalAppDimensions.current
    rounds.forEach { round ->
        val course = remember(round) { mutableStateOf(Course()) }
        // Keyed on the round, so the fetch runs when the card first appears and again if its round
        // changes. Until the callback fills in the course, its null name shows "Searching for
        // course...".
        LaunchedEffect(round) {
            getRemoteCourse(v1API, round.liveScorecard.facilityKey) { course.value = it }
        }
        SizedCard(modifier = Modifier.padding(horizontal = dimensions.horizontalPadding)) {
            Column(Modifier.padding(dimensions.cardPadding), verticalArrangement = Arrangement.spacedBy(dimensions.itemSpacing)) {
                Text(course.value.name ?: "Searching for course...", fontWeight = FontWeight.Bold)
                // Each lambda is built from the round and invoked at once to draw its buttons.
                // Open actions go through the context, and key actions go to the view model.
                RoundPrimaryButtonsLambda(LiveScorecardOpenAction(context), round)()
                RoundSecondaryButtonsLambda(LiveScorecardKeyCallback(viewModel), round)()
            }
        }
    }
}
