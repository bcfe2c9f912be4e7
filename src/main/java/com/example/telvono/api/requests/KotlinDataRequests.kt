/*
 * Wraps each TelvoNo server call in a small function that builds the path arguments or request
 * body, gets a Retrofit Call from TelvoNoAPI, and passes it to enqueueRequest with a log label, a
 * description and a RequestGroup. enqueueRequest logs the call and returns early when the call
 * needs authentication and APIAccess reports no signed-in user. Otherwise it passes the callback,
 * success and error lambdas to getData and enqueues the Call with the result. Results come back
 * only through those lambdas. By default, errors appear on the shared UserStore snackbar, launched
 * on the Main dispatcher.
 */
package com.example.telvono.api.requests

import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import com.example.data.models.GenericResponse
import com.example.data.models.UserAuthentication
import com.example.data.models.UserChangeAvatar
import com.example.data.models.advancedscoring.LiveAdvancedScoringUpdate
import com.example.telvono.api.APIAccess
import com.example.telvono.api.TelvoNoAPI
import com.example.telvono.api.responses.TelvoNoResponse
import com.example.telvono.api.responses.PlayerAddResponse
import com.example.telvono.api.responses.PlayerRemoveResponse
import com.example.telvono.models.CreateLiveScorecard
import com.example.telvono.models.LiveScore
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.NewAccount
import com.example.telvono.models.NewlyCreatedAccount
import com.example.telvono.models.TournamentByEntryCode
import com.example.telvono.models.TournamentTeam
import com.example.telvono.models.User
import com.example.telvono.models.UserSettings
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import com.google.gson.JsonObject
import retrofit2.Call
import app.store.UserStore
import util.DateFormats

fun requestRemoteFriend(api: TelvoNoAPI, userName: String, callback: (GenericResponse?) -> Unit) {
    // JsonObject is built with no fields, so this sends an empty body for the friend request.
    val postData = JsonObject()
    val apiRequest = api.requestFriend(userName, postData)
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "requestRemoteFriend",
        description = "Requesting Friendship",
        requestGroup = RequestGroup.USER
    )
}

/**
 * Sends a new empty JsonObject as the body, the same as the friend request above. The user name in
 * the path is the only data.
 */
fun acceptRemoteFriend(api: TelvoNoAPI, userName: String, callback: (GenericResponse?) -> Unit) {
    val apiRequest = api.approveFriend(userName, JsonObject())
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "acceptRemoteFriend",
        description = "Accepting Friendship Request",
        requestGroup = RequestGroup.USER
    )
}

fun rejectRemoteFriend(api: TelvoNoAPI, userName: String, callback: (GenericResponse?) -> Unit) {
    val apiRequest = api.rejectFriend(userName, JsonObject())
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "rejectRemoteFriend",
        description = "Rejecting Friendship Request",
        requestGroup = RequestGroup.USER
    )
}

fun removeRemoteFriend(api: TelvoNoAPI, userName: String, callback: (GenericResponse?) -> Unit) {
    val apiRequest = api.deleteFriend(userName, JsonObject())
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "removeRemoteFriend",
        description = "Removing Friendship",
        requestGroup = RequestGroup.USER
    )
}

/**
 * Passes requireAuth = false, so it runs while APIAccess still reports no authenticated user.
 * Without that flag this call would be dropped before it could be sent.
 */
fun authRemoteKotlinUser(api: TelvoNoAPI, userCallback: (User?) -> Unit) {
    val apiRequest = api.authenticateKUser()
    enqueueRequest(
        request = apiRequest,
        callback = userCallback,
        label = "authUser",
        description = "Authenticate user",
        requestGroup = RequestGroup.AUTH,
        requireAuth = false
    )
}

/**
 * Belongs to the AUTH group but keeps the default requireAuth = true. Before sign-in it is dropped
 * without calling userCallback.
 */
fun getRemoteKotlinUser(api: TelvoNoAPI, userName: String, userCallback: (User?) -> Unit) {
    val apiRequest = api.getKUser(userName)
    enqueueRequest(
        request = apiRequest,
        callback = userCallback,
        label = "getRemoteKotlinUser",
        description = "Retrieving User Details",
        requestGroup = RequestGroup.AUTH
    )
}

fun saveUser(api: TelvoNoAPI, user: User, userCallback: (User?) -> Unit) {
    // The path uses user.id, and the body is a UserSettings built from the whole User. The server
    // answers with a User for userCallback.
    val apiRequest = api.updateSettings(user.id, UserSettings(user))
    enqueueRequest(
        request = apiRequest,
        callback = userCallback,
        label = "saveUser",
        description = "Saving User",
        requestGroup = RequestGroup.USER,
    )
}

fun getTelvoNoToken(
    api: TelvoNoAPI,
    user: User,
    firebaseToken: String,
    callback: (User?) -> Unit
) {
    // Copies the profile fields and the Firebase token into a UserAuthentication. The uid comes
    // from user.id, so the caller's User must already carry that id.
    val userAuth = UserAuthentication()
    userAuth.email = user.email
    userAuth.firstName = user.firstName
    userAuth.lastName = user.lastName
    userAuth.userToken = firebaseToken
    userAuth.uid = user.id

    val apiRequest = api.getTelvoNoToken(userAuth)
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "getTelvoNoToken",
        description = "Retrieving TelvoNo Token",
        requestGroup = RequestGroup.AUTH,
        requireAuth = false
    )
}

/**
 * Like the other two token and authentication calls, this skips the auth check, because an account
 * can be created before any sign-in.
 */
fun createAccount(api: TelvoNoAPI, newAccount: NewAccount, createCallback: (NewlyCreatedAccount?) -> Unit) {
    val apiRequest = api.createAccount(newAccount)
    enqueueRequest(
        request = apiRequest,
        callback = createCallback,
        label = "createAccount",
        description = "Creating a TelvoNo Account",
        requestGroup = RequestGroup.AUTH,
        requireAuth = false
    )
}

fun submitTeamCode(
    api: TelvoNoAPI,
    entryCode: String,
    submissionFailed: () -> Unit,
    entryCodeCallback: (TournamentByEntryCode?) -> Unit
) {
    // Passes no label or description, so the debug log line for this call is only " : ".
    val apiRequest = api.getTournamentByEntryCode(entryCode)
    enqueueRequest(
        request = apiRequest,
        callback = entryCodeCallback,
        requestGroup = RequestGroup.TOURNAMENT,
        error = {
            CoroutineScope(Dispatchers.Main).launch {
                UserStore.snackbarHostState.value
                    .showSnackbar("Sorry... we could not find the team you are looking for.")
            }
            submissionFailed()
        }
    )
}

fun createLiveScorecard(client: TelvoNoAPI, scorecard: CreateLiveScorecard, callback: (LiveScorecard?) -> Unit) {
    val apiRequest = client.createLiveScorecard(scorecard)
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "createLiveScorecard",
        description = "Creating Live Scorecard",
        requestGroup = RequestGroup.LIVE_SCORECARD
    )
}

fun addPlayerToScorecard(
    api: TelvoNoAPI,
    scorecardKey: String,
    userKey: String = "",
    name: String = "",
    firstName: String = "",
    lastName: String = "",
    email: String = "",
    latitude: Double? = null,
    longitude: Double? = null,
    date: DateTime,
    callback: (PlayerAddResponse?) -> Unit) {

    // The body takes one of two shapes. With a userKey it sends user_key, plus name only if name
    // is non-empty. Without one it always sends first_name, last_name and email, even when they
    // are empty. For example, userKey "" and firstName "Ann" give
    // {"first_name":"Ann","last_name":"","email":""} before the optional fields.
    val playerData = JsonObject()
    if (userKey.isNotEmpty()) {
        playerData.addProperty("user_key", userKey)
        if (name.isNotEmpty()) {
            playerData.addProperty("name", name)
        }
    }
    else {
        playerData.addProperty("first_name", firstName)
        playerData.addProperty("last_name", lastName)
        playerData.addProperty("email", email)
    }

    // Latitude and longitude are checked separately, so the body may carry one without the other.
    if (latitude != null) {
        playerData.addProperty("latitude", latitude)
    }
    if (longitude != null) {
        playerData.addProperty("longitude", longitude)
    }
    // created_at comes from the caller's date, not from the current time, and is formatted with
    // DateFormats.ISO.
    playerData.addProperty("created_at", DateFormats.ISO.format(date))

    val apiRequest = api.addPlayerToScorecard(scorecardKey, playerData)
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "addPlayerToScorecard",
        description = "Adding Player To Live Scorecard",
        requestGroup = RequestGroup.LIVE_SCORECARD
    )
}

fun removePlayerFromScorecard(
    client: TelvoNoAPI,
    liveScorecardKey: String,
    playerKey: String,
    callback: (PlayerRemoveResponse?) -> Unit
) {
    val apiRequest = client.removePlayerFromScorecard(liveScorecardKey, playerKey)
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "removePlayerFromScorecard",
        description = "Removing Player From Scorecard",
        requestGroup = RequestGroup.LIVE_SCORECARD
    )
}

fun updateRemoteLiveAdvancedScore(
    api: TelvoNoAPI,
    scorecardKey: String,
    liveScore: LiveScore,
    userKey: String,
    advancedScoreCallback: (TelvoNoResponse?) -> Unit) {
    val advancedScoringUpdate = LiveAdvancedScoringUpdate()
    advancedScoringUpdate.scoreKey = liveScore.scoreKey
    // Unlike addPlayerToScorecard, the timestamp here is the time of this call (new DateTime()),
    // not the time the score was entered.
    advancedScoringUpdate.createdAt = DateFormats.ISO.format(DateTime())
    advancedScoringUpdate.fairway = liveScore.advancedScoring.fairway
    advancedScoringUpdate.green = liveScore.advancedScoring.green
    // The hole number comes from liveScore.hole. The other stat fields are copied from
    // liveScore.advancedScoring.
    advancedScoringUpdate.holeNumber = liveScore.hole
    advancedScoringUpdate.penalties = liveScore.advancedScoring.penalties
    advancedScoringUpdate.putts = liveScore.advancedScoring.putts
    advancedScoringUpdate.sandShots = liveScore.advancedScoring.sandShots

    val apiRequest = api.liveAdvancedScoringUpdate(scorecardKey, userKey, advancedScoringUpdate)
    enqueueRequest(
        request = apiRequest,
        callback = advancedScoreCallback,
        label = "updateRemoteLiveAdvancedScore",
        description = "Updating Live Advanced Score",
        requestGroup = RequestGroup.LIVE_SCORECARD
    )

}

fun replaceTournamentPlayer(
    api: TelvoNoAPI,
    tournamentKey: String,
    teamKey: String,
    params: JsonObject,
    replaceCallback: (TournamentTeam?) -> Unit
) {
    // params goes to the server unchanged. The caller decides which registration fields it
    // contains.
    val apiRequest = api.updateTournamentRegistration(
        tournamentKey,
        teamKey,
        params
    )
    // The log label is "updateTournamentRegistration", not this function's name, so log searches
    // must use that text.
    enqueueRequest(
        request = apiRequest,
        callback = replaceCallback,
        label = "updateTournamentRegistration",
        description = "Updating Tournament Registration Info",
        requestGroup = RequestGroup.TOURNAMENT
    )
}

fun updateAvatar(api: TelvoNoAPI, userID: String, image: Bitmap, callback: (Void?) -> Unit, success: () -> Unit) {
    val baos = ByteArrayOutputStream()
    // The whole bitmap is compressed in memory as a JPEG at quality 80. The byte array then
    // becomes the Base64 payload.
    image.compress(Bitmap.CompressFormat.JPEG, 80, baos)
    val imageBytes = baos.toByteArray()
    // A data URI: no space after the comma and no line breaks in the Base64 text.
    val encoded = "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.NO_WRAP)

    // The response type is Void, so callback gets no body. The success lambda goes on to getData
    // for callers that only need to know the change completed.
    val apiRequest = api.changeAvatar(userID, UserChangeAvatar(userID, "", encoded))
    enqueueRequest(
        request = apiRequest,
        callback = callback,
        label = "changeAvatar",
        description = "Changing Profile Image",
        requestGroup = RequestGroup.USER,
        success = success
    )
}

/**
 * Every request function in this file ends here. It is generic over the Call's response type T, so
 * each callback receives the parsed body type, or null.
 */
fun <T> enqueueRequest(
    request: Call<T>,
    callback: (T?) -> Unit,
    label: String = "",
    description: String = "",
    requestGroup: RequestGroup = RequestGroup.NONE,
    requireAuth: Boolean = true,
    success: () -> Unit = {},
    // By default the error is shown in a snackbar, except for timeouts
    error: (String?) -> Unit = { message ->
        CoroutineScope(Dispatchers.Main).launch {
            // The default handler skips the snackbar when the message contains "timeout". The
            // check is case-sensitive, so "Read timeout" shows nothing but "Timeout" is still
            // shown. A null message never contains "timeout", so it shows the generic
            // unknown-error text.
            if (!(message ?: "").contains("timeout")) {
                UserStore.snackbarHostState.value
                    .showSnackbar(message ?: "The server has returned an unknown error.")
            }
        }
    }
){
    // The log line is written before the auth check, so calls that are later dropped still appear
    // in the log.
    Log.d("api", "$description : $label")
    // Requests that need a signed-in user are dropped silently otherwise
    if (requireAuth && !APIAccess.getInstance().isAuthenticated) {
        // This return skips callback, success and error, so nothing tells the caller that the
        // request was skipped.
        return
    }
    val connection = getData(
        callback = callback,
        label = label,
        description = description,
        requestGroup = requestGroup,
        error = error,
        success = success
    )
    // enqueue is asynchronous, so enqueueRequest returns before any response or lambda has run.
    request.enqueue(connection)
}
