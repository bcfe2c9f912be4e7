package testing

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.telvono.MainActivity
import com.example.telvono.api.APIAccess
import com.example.telvono.api.TelvoNoAPI
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A job run from the app's start, signed in, on a phone-sized screen (Robolectric's default screen
 * shows only the first row of most lists): taps go through the nodes' click actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
abstract class FromStart {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()
    lateinit var scenario: ActivityScenario<MainActivity>

    fun start(email: String, password: String, job: () -> Unit) {
        saveSignedIn(email, password)
        start(job)
    }

    /** The app's start with no one signed in (the welcome screen). */
    fun start(job: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { scenario = it; job() }

    /** The seed user's API as another device signed in as them would use it. */
    fun api(email: String, password: String): TelvoNoAPI {
        val user = APIAccess.createService(email, password, null).authenticateKUser().execute().body()!!
        return APIAccess.createService(user.email, null, user.authToken)
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    // Server answers arrive on OkHttp's threads and reach the screen through the main looper.
    fun waitUntil(what: String, check: () -> Boolean) = try {
        compose.waitUntil(15_000) { Thread.sleep(20); ShadowLooper.idleMainLooper(); check() }
    } catch (e: Throwable) { throw AssertionError("$what; the screen shows: ${texts()}", e) }

    fun waitFor(vararg texts: String) = texts.forEach { t -> waitUntil("no '$t'") { shows(t) } }
    fun waitGone(text: String) = waitUntil("'$text' stays") { !shows(text) }
    fun waitEnabled(text: String) = waitUntil("'$text' stays off") { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    // A tap waits for its control, and lands once the screen's entry animation (up to 700 ms) has ended.
    fun tap(text: String) = tap(hasText(text) and hasClickAction(), "'$text'")
    fun tapIcon(description: String) = tap(hasContentDescription(description) and hasClickAction(), "[$description]")
    private fun tap(control: SemanticsMatcher, what: String) {
        waitUntil("no $what to tap") { compose.onAllNodes(control).fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(800)
        compose.onAllNodes(control)[0].performSemanticsAction(SemanticsActions.OnClick)
    }
    /** Picks [item] in the top bar's profile menu and waits for the menu to close. */
    fun menu(item: String) {
        tapIcon("Profile menu")
        tap(hasText(item) and hasClickAction() and hasAnyAncestor(isPopup()), "'$item' in the menu")
        waitUntil("the menu stays open") { compose.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
    }
    /** Types [text] into the field labelled [label], in place of what it holds. */
    fun type(label: String, text: String) {
        val field = hasText(label) and hasSetTextAction()
        waitUntil("no field '$label'") { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(field)[0].performTextReplacement(text)
    }
    /** Waits until a field holds [text] (a form's loaded value). */
    fun waitForField(text: String) = waitUntil("no field holds '$text'") {
        compose.onAllNodes(hasSetTextAction() and hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }
    fun search(text: String) = compose.onAllNodes(hasSetTextAction())[0].run { performTextInput(text); performImeAction() }
    fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** The activity the last tap started (ScorecardActivity, maps, the dialer…). */
    fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    fun texts(): String = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { texts(it) }.joinToString(" | ")
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription)?.map { "[$it]" } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
