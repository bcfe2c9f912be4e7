package app.lanrivel.confirm

import android.os.Handler
import android.os.Looper
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.courses.ScorecardRoundDetails
import app.golf.state.HomeState
import app.store.UserStore
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.LiveScorecard
import com.example.telvono.ScorecardActivity
import app.actions.ScorecardAction
import androidx.navigation.NavController as k_2
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import com.google.gson.JsonObject as q_2

/**
 * ConfirmScorecardPage — Page for confirming or disputing a scorecard.
 * Shows the live scorecard when a live scorecard ID is given,
 * otherwise shows the scorecard round details for the competition.
 *
 * Scaffold structure:
 * Topbar = "Confirm Live Scorecard",
 * Drawer actions = Edit (live scorecard) or Dispute, followed by Confirm,
 * laid out horizontally.
 *
 * UI Behavior: loads the live scorecard and the current scorecard via LaunchedEffect
 * when a live scorecard ID is given.
 * Edit marks the notification read and opens ScorecardActivity for the live scorecard.
 * Dispute marks the notification read and then navigates to the notifications screen.
 * Confirm either confirms the live scorecard with the current location or confirms
 * the competition scorecard, then marks the notification read.
 *
 * Related UI: ScorecardRoundDetails, LiveScorecard
 *
 * @param navController Navigation controller.
 * @param notificationID ID of the notification associated with this confirmation.
 * @param liveScorecardID Optional live scorecard ID if confirming a live match.
 * @param competitionID Competition ID for scorecard confirmation.
 * @param homeState Current home state containing live scorecard data.
 * @param onEvent Action handler for dispatching events.
 */
@Composable
fun ConfirmScorecardPage(
    navController: k_2,
    notificationID: String,
    liveScorecardID: String,
    competitionID: String,
    homeState: HomeState,
    onEvent: (ScorecardAction) -> Unit
) {
    val context =
        LocalContext.current
    val userState =
        UserStore.currentUser.collectAsState()
    // Rebuilt on each recomposition; the Edit or Dispute action always comes before Confirm, which
    // is added last.
    val actions = arrayListOf<DrawerAction>()
    val coordinates =
        UserStore.location.collectAsState()
    // Only these three request labels count as in flight; the drawer uses them to set
    // requestEnabled, so other requests never affect it.
    val requests =
        UserStore.pendingRequests.collectAsState()
            .value.filter { it.label == "markNotificationRead" || it.label == "confirmScorecard" || it.label == "getLiveScorecardDetails" }
    // Keyed on liveScorecardID, so both loads run again only when that ID changes, not on every
    // recomposition.
    LaunchedEffect(
        liveScorecardID
    ) { // Automatically load scorecard
        // An empty ID means a competition scorecard, which needs neither load.
        if (liveScorecardID != "") {
            onEvent(
                liveScorecardID.let {
                    ScorecardAction.GetLiveScorecard(liveScorecardID = it)
                }
            )
            onEvent(
                competitionID.let {
                    ScorecardAction.GetCurrentScorecard(competitionID = it)
                }
            )
        }
    }

    if (liveScorecardID != "") {
        actions.add(DrawerAction("Edit", type =
            ButtonVariant.ELEVATED) {
            // The notification is marked read with an empty callback, so opening the editor does
            // not wait for it.
            onEvent(
                ScorecardAction.MarkNotification(
                    notificationID
                ) // Close notification when viewing
                { }
            )

            val intent =
                Intent(
                    context,
                    ScorecardActivity::class.java
                )
            // ScorecardActivity reads the live scorecard ID under this key; both sides must use
            // the same string.
            intent.putExtra(
                "liveScorecardKey",
                liveScorecardID
            )
            context.startActivity(intent)
        })
    } else {
        actions.add(DrawerAction("Dispute", type =
            ButtonVariant.ELEVATED) {
            // Without a notification ID, Dispute does nothing at all, not even navigation.
            if (notificationID != "") {
                // The scorecard is disputed on the server first; its answer marks the notification.
                onEvent(ScorecardAction.DisputeScorecard(competitionID) {
                onEvent(
                    ScorecardAction.MarkNotification(
                        notificationID
                    ) { Handler(Looper.getMainLooper()).post { navController.navigate("notifications") } }
                )
                })
            }
        })
    }

    actions.add(
        DrawerAction(
            "Confirm",
            type = ButtonVariant.NORMAL
        ) {
            if (liveScorecardID != "") {
                // A missing user ID is sent as an empty string instead of stopping the
                // confirmation.
                val userID = userState.value.id
                    ?: ""
                val data =
                    q_2()
                // Location is read when Confirm is pressed, so the latest known coordinates are
                // sent with the "confirmed" status.
                data.addProperty("latitude", coordinates.value.latitude)
                data.addProperty("longitude", coordinates.value.longitude)
                data.addProperty("status","confirmed")

                onEvent(
                    ScorecardAction.ConfirmLiveScorecard(
                        liveScorecardID = liveScorecardID,
                        userIDString = userID,
                        data,
                        submitAction =  {
                            if (notificationID != "") {
                                // Marking is started without waiting; navigation back happens
                                // right after, whether or not a notification ID exists.
                                onEvent(
                                    ScorecardAction.MarkNotification(
                                        notificationID
                                    ) { }
                                )
                            }
                            // On the main thread: this runs in the confirmation's answer.
                            Handler(Looper.getMainLooper()).post { navController.popBackStack() }
                        }
                    )
                )
            } else {
                onEvent(
                    ScorecardAction.ConfirmScorecard(
                        submitAction = {
                            if (it.notice != null) {
                                // Only a result with a notice and a known notification leads to
                                // marking and navigating back; otherwise the page stays open.
                                if (notificationID != "") {
                                    onEvent(
                                        ScorecardAction.MarkNotification(
                                            notificationID
                                        ) { Handler(Looper.getMainLooper()).post { navController.popBackStack() } }
                                    )
                                }
                            }
                        },
                        competitionID = competitionID,
                    )
                )
            }
        }
    )

    ActionDrawerNav(
        navController = navController,
        title = "Confirm Live Scorecard",
        showBackButton = true,
        loading =
            requests.isNotEmpty(),
        drawerActions = actions,
        orientation = ButtonOrientation.HORIZONTAL,
    ) {
            // Same empty-ID rule as the loads and the drawer actions, so the content shown always
            // matches the actions offered.
            if (liveScorecardID != "") {
                val modifier1 =
                    Modifier.verticalScroll(
                        rememberScrollState()
                    )
                LiveScorecard(
                    modifier =
                        modifier1,
                    liveScorecard =
                        homeState.confirmScorecard,
                    showFront = true
                )

            } else {
                // Uses an empty user ID when none is known, as Confirm does.
                ScorecardRoundDetails(
                    scorecardID =
                        competitionID,
                    userID =
                        userState.value.id
                            ?: "",
                    currentScorecard =
                        homeState.currentScorecard
                )
            }

    }
}
