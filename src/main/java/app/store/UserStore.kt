package app.store

import androidx.compose.material3.SnackbarHostState
import app.permission.PermissionState
import com.example.data.models.Course
import com.example.data.models.RoundSummary
import com.example.data.models.ScoringStatisticSet
import com.example.data.models.UserNotifications
import com.example.telvono.api.requests.PendingRequest
import com.example.telvono.api.responses.ScorecardListResponse
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.GHINInfo
import com.example.telvono.models.Tournament
import com.example.telvono.models.User
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide state shared by the screens, view models and request callbacks. Each flow holds
 * one thing; the updaters in app.telvono.viewmodels write them and the screens collect them.
 */
object UserStore {
    /**
     * This starts as an empty User and never null, so readers need no null check before the first
     * load.
     */
    val currentUser = MutableStateFlow(User())
    /**
     * The lists start empty rather than null. Empty reads the same as nothing loaded yet.
     */
    val friends = MutableStateFlow<List<AbbreviatedUser>>(emptyList())
    val notifications = MutableStateFlow(UserNotifications())
    val roundSummaries = MutableStateFlow<List<RoundSummary>>(emptyList())
    val courses = MutableStateFlow<List<Course>>(emptyList())

    // The last known position; 0, 0 until the first fix arrives.
    val location = MutableStateFlow(LatLng(0.0, 0.0))

    val upcomingTournaments = MutableStateFlow<List<Tournament>>(emptyList())
    val pastTournaments = MutableStateFlow<List<Tournament>>(emptyList())
    val scorecardListResponse = MutableStateFlow(ScorecardListResponse())

    // Requests in flight, added and removed by getData in APIRequests; screens read it as a loading flag.
    val pendingRequests = MutableStateFlow<List<PendingRequest>>(emptyList())

    // Newest prompt outcome first.
    val permissions = MutableStateFlow<List<PermissionState>>(emptyList())
    /**
     * One SnackbarHostState is shared by the whole app, so every screen shows messages through the
     * same host.
     */
    val snackbarHostState = MutableStateFlow(SnackbarHostState())
    val scoringStatistics = MutableStateFlow(ScoringStatisticSet())
    val ghinInformation = MutableStateFlow<List<GHINInfo>>(emptyList())
    val code = MutableStateFlow(0)
    val inForeground = MutableStateFlow(false)
}
