package testing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.store.UserStore
import com.example.telvono.api.APIAccess
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.User

/** Signs a seed user in against the replacement server (BackendRule must run first) and makes the app's client and store use that account, as a saved session does. */
fun signIn(email: String, password: String): User {
    // Signs in with the password, then uses the returned token like a saved session.
    val user = APIAccess.createService(email, password, null).authenticateKUser().execute().body()!!
    // v1API is process-wide, and BackendRule resets it before the next test.
    v1API = APIAccess.createService(user.email, null, user.authToken)
    APIAccess.isAuthenticated = true
    UserStore.currentUser.value = user
    return user
}

/**
 * Signs in against the replacement server (BackendRule must run first) and saves the credentials
 * where MainActivity reads them, as a signed-in app would have them.
 */
fun saveSignedIn(email: String, password: String): User {
    val user = APIAccess.createService(email, password, null).authenticateKUser().execute().body()!!
    // commit writes synchronously, so the values are stored before MainActivity reads them.
    ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE).edit()
        .putString("email", user.email).putString("auth_token", user.authToken).commit()
    return user
}

/**
 * Firebase Sessions' lifecycle client finds no session service under Robolectric and throws on
 * Firebase's background threads when an activity starts; the uncaught exception would end the test
 * JVM. This rule only logs such exceptions while a test runs.
 */
class FirebaseSessionsRule : org.junit.rules.ExternalResource() {
    private var previous: Thread.UncaughtExceptionHandler? = null
    override fun before() {
        previous = Thread.getDefaultUncaughtExceptionHandler()
        // Logs instead of letting the exception end the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> android.util.Log.w("test", "uncaught in $thread", e) }
    }
    /**
     * Restores the earlier handler, so later tests don't keep logging uncaught exceptions.
     */
    override fun after() = Thread.setDefaultUncaughtExceptionHandler(previous)
}
