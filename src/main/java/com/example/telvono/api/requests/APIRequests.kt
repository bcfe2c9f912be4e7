/*
 * Wraps TelvoNoAPI calls so each app action becomes one enqueued Retrofit request with a log
 * label, a user-facing description and a RequestGroup. Every wrapper goes through enqueueRequest,
 * which hands the call a Callback built by getData. getData launches an update that adds a
 * PendingRequest to UserStore.pendingRequests, and the callback removes that entry when a response
 * or failure arrives, so the store lists the requests in flight. A successful response runs the
 * success hook and then the wrapper's callback with the body. An HTTP error or a transport failure
 * becomes one message string passed to error. Wrappers that pass no error handler keep the empty
 * default, so on failure their callbacks never run.
 */
package com.example.telvono.api.requests

import android.util.Log
import com.example.data.models.Course
import com.example.data.models.GenericResponse
import com.example.data.models.LiveScoreUpdate
import com.example.data.models.RoundSummary
import com.example.data.models.Scorecard
import com.example.data.models.UserInstallation
import com.example.data.models.UserNotifications
import com.example.data.models.tms.TournamentSponsor
import com.example.telvono.api.APIAccess
import com.example.telvono.api.TelvoNoAPI
import com.example.telvono.api.responses.PlayerRemoveResponse
import com.example.telvono.api.responses.ScoreUpdateResponse
import com.example.telvono.api.responses.ScorecardListResponse
import com.example.telvono.api.responses.ScorecardSubmissionResponse
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.GHINInfo
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.PersonalBest
import com.example.telvono.models.Tournament
import com.example.telvono.models.User
import com.example.telvono.models.UserInvite
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.store.UserStore
import java.util.UUID
import java.util.regex.Pattern

/**
 * Shared service, built with all three createService arguments null; it is a var, so reassigning
 * it changes which service getV1API returns to later callers.
 */
var v1API: TelvoNoAPI = APIAccess.createService(null, null, null)

/**
 * Passes email and password as createService's first two arguments with a null token, whereas
 * v1API(user) passes only the user's authToken.
 */
fun getTelvoNoAPI(email: String?, password: String?): TelvoNoAPI {
    return APIAccess.createService(
        email,
        password,
        null
    )
}

fun v1API(user: User): TelvoNoAPI {
    return APIAccess.createService(null, null, user.authToken)
}

/**
 * The shared service: v1API, which InstallationRegistrar rebuilds with the user's email and token
 * once the user is signed in. (Java callers see v1API's own getter under this name.)
 */
@JvmName("sharedV1API")
fun getV1API(): TelvoNoAPI = v1API

/**
 * On a 2xx, successCallback runs first and then completion with the body, which is null for a Void
 * call; onError gets the message that getData builds.
 */
fun TelvoNoAPI.deleteRemoteUser(
    userID: String,
    completion: (Void?) -> Unit,
    onError: (String) -> Unit,
    successCallback: () -> Unit,
) {

    this.deleteUser(userID).enqueueRequest(completion, "deleteRemoteUser", "Deleting TelvoNo User", group = RequestGroup.USER, error = onError, success = successCallback)
}

/**
 * response is wired as the success hook, so it runs before callback; no error handler is passed,
 * so neither one runs on failure.
 */
fun playerLiveScorecardConfirmation(
    api: TelvoNoAPI,
    liveScorecardID: String,
    playerKey: String,
    confirmation: JsonObject,
    response: () -> Unit,
    callback: (Void?) -> Unit
    ) {
    api.confirmLiveScorecard(liveScorecardID, playerKey, confirmation).enqueueRequest(
        callback,
        "playerLiveScorecardConfirmation",
        "Confirming Live Scorecard",
        group = RequestGroup.LIVE_SCORECARD,
        success = response
    )
}

fun disputeScorecard(
    api: TelvoNoAPI,
    courseKey: String,
    round: JsonObject,
    response: (GenericResponse) -> Unit
) {
    api.disputeScorecard(courseKey, round).enqueueRequest(
        response,
        "disputeScorecard",
        "Disputing Your Scorecard",
        group = RequestGroup.LIVE_SCORECARD
    )
}

fun confirmScorecard(
    api: TelvoNoAPI,
    answer: String,
    round: JsonObject,
    response: (GenericResponse) -> Unit
) {
    api.confirmScorecard(answer, round).enqueueRequest(
        response,
        "confirmScorecard",
        "Confirming Your Scorecard",
        group = RequestGroup.LIVE_SCORECARD
    )
}

/**
 * This v1API parameter shadows the top-level v1API, so the request goes through the service passed
 * in.
 */
fun leaveScorecard(
    v1API: TelvoNoAPI,
    scorecardID: String,
    userID: String,
    callback: (PlayerRemoveResponse) -> Unit
) {
    v1API.removePlayerFromScorecard(scorecardID, userID).enqueueRequest(
        callback,
        "leaveScorecard",
        "Removing You From Live Scorecard",
        group = RequestGroup.LIVE_SCORECARD
    )
}

fun getNotifications(
    api: TelvoNoAPI,
    notificationCallback: (UserNotifications) -> Unit
) {
    api.getNotifications().enqueueRequest(
        notificationCallback,
        "getNotifications",
        "Checking Notifications",
        group = RequestGroup.USER
    )
}

fun markNotification(
    api: TelvoNoAPI,
    notificationID: String,
    response: () -> Unit
) {
    // The request body is a single JSON field, notification_id.
    val body = JsonObject()
    body.addProperty("notification_id", notificationID)
    // Success and failure each call response once, so the caller goes on whether or not the
    // mark-as-read request succeeded.
    api.markNotificationRead(body).enqueueRequest(
        { response() },
        "markNotificationRead",
        "Marking Notification As Read",
        group = RequestGroup.USER,
        error = { response() }
    )
}

fun getPersonalBests(
   api: TelvoNoAPI,
   userName: String,
   personalBestCallback: (Array<PersonalBest>) -> Unit
) {
    api.getUserBests(userName).enqueueRequest(
        personalBestCallback,
        "getPersonalBests",
        "Retrieving Personal Bests",
        group = RequestGroup.USER
    )
}

fun searchLiveRounds(
    api: TelvoNoAPI,
    playerKey: String,
    liveScorecardCallback: (ScorecardListResponse) -> Unit
) {
    api.getLiveScorecards(playerKey).enqueueRequest(
        liveScorecardCallback,
        "searchLiveRounds",
        "Checking Your Live Rounds",
        group = RequestGroup.USER
    )
}

/**
 * monthly goes to the service unchanged; like getPointsLeaders, this call is tracked under
 * RequestGroup.NONE.
 */
fun getCheckInLeaders(
    api: TelvoNoAPI,
    monthly: Boolean,
    checkInLeaderCallback: (List<AbbreviatedUser>) -> Unit
) {
    api.getCheckinLeaderboard(monthly).enqueueRequest(
        checkInLeaderCallback,
        "getCheckinLeaderboard",
        "Retrieving Checkin Leaderboard",
        group = RequestGroup.NONE
    )
}

fun getPointsLeaders(
    api: TelvoNoAPI,
    monthly: Boolean,
    pointLeaderCallback: (List<AbbreviatedUser>) -> Unit
) {
    api.getPointsLeaderboard(monthly).enqueueRequest(
        pointLeaderCallback,
        "getPointsLeaders",
        "Retrieving Points Leaderboard",
        group = RequestGroup.NONE
    )
}

fun getFriends(
    api: TelvoNoAPI,
    userName: String,
    numberPerPage: Int,
    pageNumber: Int,
    friendCallback: (List<AbbreviatedUser>) -> Unit
) {
    api.getUserFriends(userName, numberPerPage, pageNumber).enqueueRequest(
        friendCallback,
        "getFriends",
        "Finding Your Friends",
        group= RequestGroup.USER
    )
}

fun getRemoteUserRounds(
    api: TelvoNoAPI,
    userID: String,
    callback: (List<RoundSummary>) -> Unit
) {
    api.getUserRoundSummaries(userID).enqueueRequest(
        callback,
        "getUserRoundSummaries",
        "Retrieving User Rounds",
        group = RequestGroup.USER
    )
}

fun postToGHIN(
    api: TelvoNoAPI,
    ghinInfo: GHINInfo,
    complete: (Void?) -> Unit,
    failure: () -> Unit,
    success: () -> Unit,
) {
    // On a 2xx, success runs before complete; on failure, error shows a snackbar and calls
    // failure, and complete is not called.
    api.postToGHIN(ghinInfo).enqueueRequest(
        complete,
        "postToGHIN",
        "Posting Your Score To GHIN",
        group = RequestGroup.USER,
        success = { success() },
        error = {
            CoroutineScope(Dispatchers.IO).launch {
                // The snackbar is launched in its own IO coroutine, so failure() below runs
                // without waiting for the message to show or be dismissed.
                UserStore.snackbarHostState.value.showSnackbar("We were unable to post this score to GHIN.")
            }
            failure()
        }
    )
}

fun getRemoteLiveScorecard(
    api: TelvoNoAPI,
    liveScorecardID: String,
    callback: (LiveScorecard) -> Unit
) {
    api.getLiveScorecardDetails(liveScorecardID).enqueueRequest(
        callback,
        "getRemoteLiveScorecard",
        "Retrieving Live Scorecard",
        group = RequestGroup.LIVE_SCORECARD
    )
}

fun getRemoteTournamentPublicLeaderboards(
    api: TelvoNoAPI,
    tournamentKey: String,
    tournamentPublicLeaderboardsCallback: (JsonObject) -> Unit
) {
    // Leaderboards come back as a raw JsonObject, and the caller reads the fields itself.
    api.getPublicTournamentLeaderboards(tournamentKey).enqueueRequest(
        tournamentPublicLeaderboardsCallback,
        "getRemoteTournamentPublicLeaderboards",
        "Retrieving Tournament Leaderboards",
        group = RequestGroup.TOURNAMENT
    )
}

fun getRemoteTournamentLeaderboard(
    api: TelvoNoAPI,
    leaderboardID: String,
    leaderboardCallback: (JsonObject) -> Unit
) {
    api.getTournamentLeaderboard(leaderboardID).enqueueRequest(
        leaderboardCallback,
        "getTournamentLeaderboard",
        "Retrieving Tournament Leaderboard Details",
        group = RequestGroup.TOURNAMENT
    )
}

fun getRemoteTournamentSponsors(
    api: TelvoNoAPI,
    tournamentID: String,
    onResult: (List<TournamentSponsor>) -> Unit
) {
    api.getTournamentSponsors(tournamentID).enqueueRequest(
        onResult,
        "getRemoteTournamentSponsors",
        "Retrieving Tournament Sponsors",
        group = RequestGroup.TOURNAMENT
    )
}

fun getRemoteTournament(
    api: TelvoNoAPI,
    tournamentKey: String,
    tournamentCallback: (Tournament) -> Unit
) {
    api.getTournament(tournamentKey).enqueueRequest(
        tournamentCallback,
        "getRemoteTournament",
        "Retrieving Tournament Details",
        group = RequestGroup.TOURNAMENT
    )
}

fun getRemoteCourse(
    api: TelvoNoAPI,
    courseID: String,
    callback: (Course) -> Unit
) {
    api.getCourse(courseID).enqueueRequest(
        callback,
        "getRemoteCourse",
        "Retrieving Course Details",
        group = RequestGroup.COURSE
    )
}

fun getRemoteScorecard(
    api: TelvoNoAPI,
    scorecardID: String,
    callback: (Scorecard) -> Unit
) {
    api.getScorecard(scorecardID).enqueueRequest(
        callback,
        "getRemoteScorecard",
        "Retrieving Scorecard",
        group = RequestGroup.LIVE_SCORECARD
    )
}

fun searchRemoteUsers(
    api: TelvoNoAPI,
    searchString: String,
    usersCallback: (List<AbbreviatedUser>) -> Unit
) {
    api.searchUsers(searchString).enqueueRequest(
        usersCallback,
        "searchUsers",
        "Searching for TelvoNo Users",
        group = RequestGroup.USER
    )
}

fun inviteTelvonoUser(
    api: TelvoNoAPI,
    userName: String,
    userInvite: UserInvite,
    callback: (GenericResponse) -> Unit
) {
    api.inviteFriend(userName, userInvite).enqueueRequest(
        callback,
        "inviteTelvonoUser",
        "Inviting User To TelvoNo",
        group = RequestGroup.USER
    )
}

fun searchRemoteTournaments(
    api: TelvoNoAPI,
    lat: Float,
    lng: Float,
    term: String,
    active : Boolean,
    callback: (List<Tournament>) -> Unit
) {
    api.searchTournaments(lat, lng, term, active).enqueueRequest(
        callback,
        "searchRemoteTournaments",
        "Finding Tournaments Near You",
        group = RequestGroup.TOURNAMENT
    )
}

fun searchRemoteCourses(
    api: TelvoNoAPI,
    term: String = "",
    lat: Float,
    lng: Float,
    coursesCallback: (List<Course>) -> Unit
) {
    // matches() must fit the whole term to .*\d.*, so the pattern holds when the term has a digit
    // anywhere.
    val pattern = Pattern.compile(".*\\d.*")
    val matcher = pattern.matcher(term)

    // Branches are checked in order: an empty term (the default) gives nearby courses; a term with
    // any digit, e.g. "90210" or "Oak 9", gives a postal search; anything else, e.g. "Pebble",
    // gives a name search.
    val r = when {
        term.isEmpty() -> api.getNearbyCourses(lat, lng)
        matcher.matches() -> api.searchCoursesByPostal(term, lat, lng)
        else -> api.searchCoursesByName(term, lat, lng)
    }

    r.enqueueRequest(
        coursesCallback,
        "searchRemoteCourses",
        "Finding Courses Near You",
        group = RequestGroup.COURSE
    )
}

fun saveInstallation(
    api: TelvoNoAPI,
    userName: String,
    installation: UserInstallation,
    installationCallback: (Void?) -> Unit
) {
    api.saveInstallation(userName, installation).enqueueRequest(
        installationCallback,
        "saveInstallation",
        "Saving Installation",
        group = RequestGroup.USER
    )
}

fun finalizeLiveScorecard(
    api: TelvoNoAPI,
    liveScorecardKey: String,
    message: String,
    success: () -> Unit,
    finalizeCallback: (ScorecardSubmissionResponse) -> Unit
) {
    // The body carries scorecard_key and message, and on a 2xx the success hook runs before
    // finalizeCallback.
    val body = JsonObject()
    body.addProperty("scorecard_key", liveScorecardKey)
    body.addProperty("message", message)

    api.finalizeScorecard(body).enqueueRequest(
        finalizeCallback,
        "finalizeLiveScorecard",
        "Finalizing Your Scorecard",
        group = RequestGroup.LIVE_SCORECARD,
        success = success
    )
}

fun resetPassword(
    api: TelvoNoAPI,
    email: String,
    resetCallback: (GenericResponse) -> Unit
) {
    api.forgotPassword(email).enqueueRequest(
        resetCallback,
        "resetPassword",
        "Resetting your password",
        group = RequestGroup.USER
    )
}

fun updateScore(
    api: TelvoNoAPI,
    scorecardKey: String,
    playerKey: String,
    liveScoreUpdate: LiveScoreUpdate,
    scoreUpdateCallback: (ScoreUpdateResponse) -> Unit
) {
    // Unlike the other wrappers, this description embeds scorecardKey, so the PendingRequest shows
    // which scorecard is being updated.
    api.updateScore(scorecardKey, playerKey, liveScoreUpdate).enqueueRequest(
        scoreUpdateCallback,
        "updateScore",
        "Updating score for $scorecardKey",
        group = RequestGroup.LIVE_SCORECARD
    )
}

/**
 * Sends the request; callback gets the parsed body, error the failure message (see getData).
 */
fun <T> Call<T>.enqueueRequest(
    callback: (T) -> Unit,
    label: String = "",
    description: String = "",
    group: RequestGroup = RequestGroup.NONE,
    error: (String) -> Unit = {},
    success: () -> Unit = {}
) {
    // getData runs before enqueue, so the pending-list update is launched before the request is
    // handed to Retrofit.
    enqueue(getData(callback, label, description, requestGroup = group, error = error, success = success))
}

/**
 * label fills both the endpoint and label fields of the PendingRequest, requestGroup sets its
 * group, and requiresAuth keeps its default of true.
 */
fun <T> getData(
    callback: (T) -> Unit,
    label: String = "",
    description: String = "",
    group: String = "",
    requestGroup: RequestGroup = RequestGroup.NONE,
    error: (String) -> Unit = {},
    success: () -> Unit = {}): Callback<T> {

    // The same String instance is stored in the PendingRequest and later compared with !==, so
    // removal matches this entry by reference.
    val requestID = UUID.randomUUID().toString()
    CoroutineScope(Dispatchers.IO).launch {
        UserStore.pendingRequests.update {
            // New entries are prepended, so the pending list runs newest first.
            listOf(PendingRequest(requestID, label, label, description, requestGroup)) + it
        }
    }

    return object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // After any response, the entry stays listed for another 500 ms on the main dispatcher
            // before it is filtered out.
            val emitStop = {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(500)
                    UserStore.pendingRequests.update {
                        it.filter { it.id !== requestID }
                    }
                }
            }
            // This runs before the status check, so it covers error responses too; for those,
            // onFailure below removes the entry at once and the delayed filter then finds nothing.
            emitStop()
            // On success, success() runs before callback. A success without a body (Call<Void>,
            // 204) hands null to callback.
            if (response.isSuccessful) {
                success()
                @Suppress("UNCHECKED_CAST")
                callback(response.body() as T)
            } else {

                FirebaseCrashlytics.getInstance().log("api request has failed label: $label description: $description group: $group")
                Log.d("api","api request has failed label: $label description: $description group: $group")

                // string() consumes the error body stream, so it is read once here; a null error
                // body leaves msg empty.
                val errorText = response.errorBody()?.string()

                // Builds the failure message from the error body, if there is one
                val msg = errorText?.let {text ->
                    if (text == "") {
                        "The server returned an unknown error"
                    } else {
                        // A body that is not JSON (e.g. an HTML error page) gives the generic text.
                        val json = try { JSONObject(text) } catch (e: JSONException) { null }
                        if (json == null) {
                            "The server returned an error"
                        } else if (json.has("error")) {
                            // {"error":"Bad key"} gives "Bad key", while {"error":{"code":4}}
                            // gives the whole body text, because only a String value is used as
                            // is.
                            when (val msg = json.get("error")) {
                                is String -> msg
                                else -> text
                            }
                        } else if (json.has("errors")) {
                            // optJSONArray returns null when "errors" is not an array, e.g. a
                            // string, and that case gives the generic text.
                            val msgs = json.optJSONArray("errors")

                            if (msgs == null) {
                                "The server returned an error"
                            } else if (msgs.length() > 0) {
                                // Each String detail is appended with a trailing space, so
                                // [{"detail":"A"},{"detail":"B"}] gives "A B ". Entries that are
                                // not objects or lack a String detail are skipped, and an empty
                                // array gives "".
                                var errorMessage = ""
                                for(index in 0 until msgs.length()) {
                                    val obj = msgs.optJSONObject(index) ?: continue
                                    if (obj.has("detail")) {
                                        when(val detail = obj.get("detail")) {
                                            is String -> errorMessage += "$detail "
                                        }
                                    }
                                }
                                errorMessage
                            } else {
                                ""
                            }
                        } else {
                            "The server returned an error"
                        }
                    }

                } ?: ""

                // HTTP errors take the same onFailure path as transport errors, so error receives
                // msg, which can be empty.
                onFailure(call, Throwable(msg))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {

            // Unlike emitStop, this removal has no delay.
            UserStore.pendingRequests.update {
                it.filter { it.id !== requestID }
            }

            Log.d("api", "${t.message} - $label $description $group ")

            // When t.message is null, toString() passes the text "null" to error.
            error(t.message.toString())
        }
    }
}

class APIRequests {

}
