/*
 * Runs the post-login sequence for a user. It publishes them as the current user, subscribes to
 * push topics, registers them with Intercom, and signs in through AuthManager. Then it starts
 * fetches of their rounds and live rounds and finally calls the callback.
 */
package app.telvono.viewmodels

import app.auth.AuthManager
import app.auth.IntercomLoginCallback
import com.example.telvono.api.requests.getRemoteUserRounds
import com.example.telvono.api.requests.searchLiveRounds
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.User
import app.store.UserStore
import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

internal class UserLoginHandler(
    private val repository: GolfDataViewModel,
    private val callback: (User) -> Unit
) : (User) -> Unit {
    override fun invoke(user: User) {
        // The current user is published before any other step runs.
        UserStore.currentUser.value = user

        FirebaseMessaging.getInstance().subscribeToTopic("telvono")
        FirebaseMessaging.getInstance().subscribeToTopic("telvono-android")
        // The topic name comes from userClass, so a userClass of pro subscribes to users-pro.
        FirebaseMessaging.getInstance().subscribeToTopic("users-${user.userClass}")

        // Without an id, the Intercom login and attributes, the AuthManager user id and the
        // live-round search are all skipped.
        user.id?.let {
            Intercom.client().loginIdentifiedUser(Registration.create().withUserId(it), IntercomLoginCallback())
            val userAttributes = UserAttributes.Builder()
                .withName("${user.firstName} ${user.lastName}")
                .withEmail(user.email)
                .build()
            Intercom.client().updateUser(userAttributes)
        }

        user.id?.let { AuthManager.getInstance().setUserId(it) }

        AuthManager.signIn(
            user,
            SnackbarMessageHandler(repository),
            TokenRefreshHandler(repository, user)
        )

        // Past rounds are looked up by username and skipped when username is null.
        user.username?.let {
            val api = v1API
            getRemoteUserRounds(api, it, RoundSummariesUpdater2(repository, it))
        }

        user.id?.let {
            val api = v1API
            searchLiveRounds(api, it, ScorecardListUpdater)
        }

        // The callback runs last, after each step above has been started.
        callback(user)
    }
}
