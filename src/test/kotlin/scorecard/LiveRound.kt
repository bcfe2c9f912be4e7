package scorecard

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.store.UserStore
import com.google.firebase.FirebaseApp
import com.example.telvono.api.APIAccess
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.CreateLiveScorecard
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.User
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helpers for the live-round screens: a signed-in seed user and a round on the replacement server. */
object LiveRound {
    /** Signs in as a seed user and makes the app's client and store use that account, as a saved session does. */
    fun signIn(email: String = "alice@example.com", password: String = "birdie123"): User = testing.signIn(email, password)

    /** A new 18-hole live scorecard at Oak Hollow from the blue tees, fetched back as the server holds it. */
    fun start(): LiveScorecard = v1API.createLiveScorecard(
        CreateLiveScorecard(facilityKey = "oak-hollow", teeKey = "oak-hollow-tee-1", teeStart = 1, numberOfHoles = 18)
    ).execute().body()!!

    /**
     * Reads the server's copy, not the view model's. A non-2xx answer has no body, so !! throws.
     */
    fun fetch(key: String): LiveScorecard = v1API.getLiveScorecardDetails(key).execute().body()!!

    /** Runs the main looper (and the clock) forward, then waits for the network answers to come back. */
    fun idle(millis: Long = 0, until: () -> Boolean = { true }) {
        // Moves the clock on by millis, running main-looper tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // Up to 50 rounds of 100 ms (about 5 s) for until to hold. If it never does, this returns
        // without failing.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // With the default until this returns after the first idle.
            if (until()) return
            Thread.sleep(100)
        }
    }
}
