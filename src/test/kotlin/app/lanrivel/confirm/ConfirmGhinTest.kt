/*
 * Runs ConfirmGhinPage against a local HTTP server started by a JUnit rule. The rule points
 * APIAccess and v1API at the server and sets the current user. The handler answers GETs with one
 * scorecard and records each POST body, which the test then reads to check the posted fields.
 */
package app.lanrivel.confirm

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextClearance
import androidx.navigation.compose.rememberNavController
import testing.pageRules
import app.courses.waitForText
import app.store.UserStore
import com.example.telvono.api.APIAccess
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.User
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/**
 * The Post to GHIN form against a server that answers with a round of no hole scores: the form
 * still shows, an emptied score field counts as 0, and the chosen score type is what is posted.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmGhinTest {
    /**
     * The last POST body the server received; null until the page posts.
     */
    private var posted: JsonObject? = null
    private val server = object : ExternalResource() {
        lateinit var http: HttpServer
        override fun before() {
            // Port 0 lets the system pick a free port, read back later from http.address.
            http = HttpServer.create(InetSocketAddress("localhost", 0), 0)
            http.createContext("/") { ex ->
                if (ex.requestMethod == "POST") posted = JsonParser.parseString(ex.requestBody.reader().readText()).asJsonObject
                val tee = """{"tee_name":"Blue","rating":70.1,"slope":120}"""
                // A POST gets an empty object; any other request gets one scorecard with a single
                // game of total 80 and an empty scores list.
                val body = if (ex.requestMethod == "POST") "{}" else """{"id":"s1","games":[{"id":"g1","user":{"id":"u1"},"total":80,
                    "course":{"name":"Test Links"},"tee":$tee,"green":{"tees":[$tee]},"scores":[]}]}"""
                val bytes = body.toByteArray()
                // The length is the byte count rather than the character count, as
                // sendResponseHeaders expects.
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            http.start()
            APIAccess.baseUrl = "http://localhost:${http.address.port}/"
            APIAccess.isAuthenticated = true
            // Built after the base URL is set, so the service is made with this server's address
            // in place.
            v1API = APIAccess.createService(null, null, "t")
            // The GHIN number set here is what the post must carry as ghin_number.
            UserStore.currentUser.value = User(id = "u1", ghinNumber = "1234567")
        }
        // Stops the server with a delay of 0, so exchanges still in progress are not waited for.
        override fun after() = http.stop(0)
    }
    private val composeRule = createComposeRule()
    @get:Rule val rules = pageRules(server, composeRule)

    @Test
    fun postsTheChosenScoreTypeForARoundWithoutHoleScores() {
        composeRule.setContent { ConfirmGhinPage(rememberNavController(), scorecardID = "s1") }
        composeRule.waitForText("Test Links")
        // The test screen is small: the form's controls are pressed through their click actions.
        composeRule.onNodeWithText("Away").performSemanticsAction(SemanticsActions.OnClick)
        composeRule.onNode(hasSetTextAction()).performTextClearance()
        composeRule.onNodeWithText("Post").performSemanticsAction(SemanticsActions.OnClick)
        // Polls for up to five seconds; posted is written on the server's thread.
        composeRule.waitUntil(5000) { posted != null }
        assertEquals("Away", posted!!["score_type"].asString)
        assertEquals(1, posted!!["starting_hole_number"].asInt)
        // The emptied score field is posted as 0.
        assertEquals(0, posted!!["adjusted_gross_score"].asInt)
        assertEquals(1234567, posted!!["ghin_number"].asInt)
    }
}
