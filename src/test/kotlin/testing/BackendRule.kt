package testing

import com.example.telvono.api.APIAccess
import com.example.telvono.PusherSettings
import com.example.telvono.api.requests.v1API
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import app.store.UserStore
import com.example.telvono.models.User
import com.example.data.models.UserNotifications
import com.example.telvono.api.responses.ScorecardListResponse
import com.google.android.gms.maps.model.LatLng
import org.junit.rules.ExternalResource
import replacement.ChannelServer
import replacement.ReplacementServer

/**
 * Starts the replacement server and its live-scorecard channel (stubs/server) on free ports of this
 * machine, fresh from the seed for each test, and points the app's API client and the live-scorecard
 * channel settings (PusherSettings) at them.
 */
class BackendRule : ExternalResource() {
    lateinit var channel: ChannelServer
    lateinit var server: ReplacementServer
    var port = 0

    override fun before() {
        // What TelvoNoApplication does first (the tests run on the plain Application, see robolectric.properties)
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        // The channel starts first, because ReplacementServer sends its live-scorecard events
        // through it.
        channel = ChannelServer(0)
        channel.start()
        server = ReplacementServer(port = 0, channel = channel)
        // start returns the bound port, which is free and differs from test to test.
        port = server.start()
        APIAccess.baseUrl = "http://localhost:$port/"
        // Reset each test, so no test starts signed in.
        APIAccess.isAuthenticated = false
        // The process-wide store starts as the app starts it: nothing an earlier test left stays
        // (an unanswered request keeps a progress bar running, a live tournament an animation)
        UserStore.currentUser.value = User()
        UserStore.friends.value = emptyList()
        UserStore.notifications.value = UserNotifications()
        UserStore.roundSummaries.value = emptyList()
        UserStore.courses.value = emptyList()
        UserStore.location.value = LatLng(0.0, 0.0)
        UserStore.upcomingTournaments.value = emptyList()
        UserStore.pastTournaments.value = emptyList()
        UserStore.scorecardListResponse.value = ScorecardListResponse()
        UserStore.pendingRequests.value = emptyList()
        UserStore.permissions.value = emptyList()
        // Rebuilt after baseUrl is set, so it targets this test's server, and without credentials.
        v1API = APIAccess.createService(null, null, null)
        PusherSettings.host = "localhost"
        // Read after start, once the real bound port is known.
        PusherSettings.wsPort = channel.port()
        PusherSettings.useTLS = false
        // The REST server signs channel auth with the same secret the channel checks.
        PusherSettings.authUrl = "http://localhost:$port/pusher/auth"
    }

    override fun after() {
        // Stopped in reverse order of starting.
        server.stop()
        channel.stop()
    }
}
