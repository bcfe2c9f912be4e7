package app.courses

import androidx.compose.ui.test.junit4.ComposeContentTestRule
import app.store.UserStore
import com.example.telvono.api.APIAccess
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.User
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request

/** Signs in against the replacement server as MainActivity does with stored credentials. */
fun signIn(email: String, password: String): User {
    val body = OkHttpClient().newCall(Request.Builder().url("${APIAccess.baseUrl}v1/users/current")
        .header("Authorization", Credentials.basic(email, password)).build()).execute().body!!.string()
    val user = APIAccess.gson.fromJson(body, User::class.java)
    APIAccess.isAuthenticated = true
    v1API = APIAccess.createService(email, null, user.authToken)
    UserStore.currentUser.value = user
    return user
}

fun ComposeContentTestRule.waitForText(text: String) =
    waitUntil(5000) { onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
