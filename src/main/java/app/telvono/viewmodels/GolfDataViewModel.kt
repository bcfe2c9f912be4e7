/*
 * Builds one ProfileState stream for the profile screens by merging this view model's own flows
 * with the shared flows in UserStore, and routes UserAction3 events to store edits or remote
 * requests. Field-setting events copy one property into UserStore.currentUser and raise the
 * loading flag. Remote events call request functions with v1API and pass this view model to
 * callback objects such as LeadersUpdater or PersonalBestsUpdater. The merged state collects its
 * inputs only while it has subscribers, keeps them for 5 seconds after the last one leaves, and
 * starts from a default ProfileState.
 */
package app.telvono.viewmodels

import app.store.UserStore
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.UserAction3
import app.golf.state.ProfileState
import com.example.data.models.RoundSummary
import com.example.data.models.UserInstallation
import com.example.telvono.TelvoNoApplication
import com.example.telvono.api.requests.*
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.PersonalBest
import com.example.telvono.models.User
import com.example.data.models.UserNotifications
import com.example.data.models.ScoringStatisticSet
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class GolfDataViewModel: ViewModel() {

    /**
     * Reaches the UI as ProfileState.profileUpdated. Every field setter sets it to true. SaveUser
     * sets it back to false as soon as saveUser returns, whatever its callback later reports.
     */
    internal val loading = MutableStateFlow(false)
    /**
     * These flows are internal, so other classes in this module can write them, and each one is an
     * input of state.
     */
    internal val checkInLeaders = MutableStateFlow(listOf<AbbreviatedUser>())
    internal val pointsLeaders = MutableStateFlow(listOf<AbbreviatedUser>())
    internal val rounds = MutableStateFlow(listOf<RoundSummary>())
    internal val personalBests = MutableStateFlow(listOf<PersonalBest>())

    /**
     * Base ProfileState. Any field that the combine below does not override passes through from
     * here unchanged.
     */
    private val profileStateInternal = MutableStateFlow(ProfileState())

    /**
     * The ten-flow combine uses the array overload, so values holds the latest value of each flow
     * in argument order: 0 base, 1 user, 2 rounds, 3 loading, 4 notifications, 5 friends, 6
     * check-in leaders, 7 point leaders, 8 personal bests, 9 statistics. Reordering the arguments
     * without changing the indices makes a cast fail or misplaces data. Every input is a StateFlow
     * and so always has a value, which means the first emission comes at once. For example,
     * loading = true arrives as values[3] and becomes profileUpdated = true.
     */
    val state: StateFlow<ProfileState> =
            combine(
                    profileStateInternal,
                    UserStore.currentUser,
                    rounds,
                    loading,
                    UserStore.notifications,
                    UserStore.friends,
                    checkInLeaders,
                    pointsLeaders,
                    personalBests,
                    UserStore.scoringStatistics
            ) { values ->
                @Suppress("UNCHECKED_CAST")
                (values[0] as ProfileState).copy(
                        profileUpdated = values[3] as Boolean,
                        currentUser = values[1] as User,
                        scorecards = values[2] as List<RoundSummary>,
                        friends = values[5] as List<AbbreviatedUser>,
                        checkInLeaders = values[6] as List<AbbreviatedUser>,
                        pointLeaders = values[7] as List<AbbreviatedUser>,
                        personalBests = values[8] as List<PersonalBest>,
                        notifications = values[4] as UserNotifications,
                        scoringStatistics = values[9] as ScoringStatisticSet
                )
            }.stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = ProfileState()
            )

    /**
     * Runs on the caller's thread. Setters change the shared UserStore.currentUser, so every
     * collector of the store sees an edit straight away, before any save.
     */
    fun handleEvent(event: UserAction3) {
        when (event) {

            is UserAction3.SetFirstName -> {
                // update reruns its lambda until its compare-and-set succeeds, so concurrent edits
                // are not overwritten. copy keeps every other field of the user.
                UserStore.currentUser.update {
                    it.copy(firstName = event.firstName)
                }
                // Marks the profile as edited, and state passes this on as profileUpdated.
                loading.update { true }
            }
            is UserAction3.SetLastName -> {
                UserStore.currentUser.update {
                    it.copy(lastName = event.lastName)
                }
                loading.update { true }
            }
            is UserAction3.SetEmail -> {
                UserStore.currentUser.update {
                    it.copy(email = event.email)
                }
                loading.update { true }
            }
            is UserAction3.SetPhone -> {
                UserStore.currentUser.update {
                    it.copy(phone = event.phone)
                }
                loading.update { true }
            }
            is UserAction3.SetAddress -> {
                UserStore.currentUser.update {
                    it.copy(address = event.address)
                }
                loading.update { true }
            }
            is UserAction3.SetCity -> {
                UserStore.currentUser.update {
                    it.copy(city = event.city)
                }
                loading.update { true }
            }
            is UserAction3.SetState -> {
                UserStore.currentUser.update {
                    it.copy(state = event.state)
                }
                loading.update { true }
            }
            is UserAction3.SetPostal -> {
                // Like the other field setters, this branch sets the loading flag.
                UserStore.currentUser.update {
                    it.copy(postal = event.postal)
                }
                loading.update { true }
            }
            is UserAction3.SetGHIN -> {
                UserStore.currentUser.update {
                    it.copy(ghinNumber = event.ghin)
                }
                loading.update { true }
            }
            is UserAction3.SetPassword -> {
                UserStore.currentUser.update {
                    it.copy(password = event.password)
                }
                loading.update { true }
            }
            is UserAction3.SetPasswordConfirmation -> {
                UserStore.currentUser.update {
                    // The confirmation value comes from the event's password property.
                    it.copy(passwordConfirmation = event.password)
                }
                loading.update { true }
            }
            is UserAction3.SaveUser -> {
                // The save sends the user carried by the event, not UserStore.currentUser. Setter
                // edits reach the server only if the caller puts them into the event.
                val currentUser = event.user

                val api = v1API
                // A null user result skips completion, so event.success never runs. A non-null
                // user goes to SignedInCompletion, with event.success as its onComplete.
                saveUser(
                        api = api,
                        user = currentUser,
                        userCallback = { it?.let(SignedInCompletion(
                                viewModel = this,
                                onComplete = { event.success() }
                        )) }
                )
                // This runs right after saveUser returns, not from userCallback.
                loading.update { false }
            }
            is UserAction3.GetPersonalBests -> {
                val api = v1API
                // The username comes from the event, so a user other than the current one can be
                // requested.
                getPersonalBests(api, event.userName, PersonalBestsUpdater(this))
            }
            is UserAction3.SetFirebaseToken -> {
                // The cast throws ClassCastException if the application context is not a
                // TelvoNoApplication.
                val app = event.context.applicationContext as TelvoNoApplication
                val installation = UserInstallation()
                // The installation id comes from the application's static advertisingId, not from
                // the event.
                installation.installationId = TelvoNoApplication.advertisingId
                installation.os = "android"
                installation.osVersion = Build.VERSION.RELEASE
                // Build.MANUFACTURER and Build.MODEL joined by a single space.
                installation.device = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)

                val adInfo = TelvoNoApplication.advertisingInfo
                // When advertising info or its id is null, deviceKey keeps whatever default
                // UserInstallation gives it.
                if (adInfo?.id != null) {
                    installation.deviceKey = adInfo.id
                }

                Log.d("FCM Token", "Saving Installation")
                // A null user id skips the save entirely, although the log line above has already
                // printed.
                event.user.id?.let {
                    saveInstallation(
                        api = v1API,
                        userName = it,
                            installation = installation,
                            installationCallback = FcmTokenLogger
                    )
                }
            }
            is UserAction3.AuthUser -> {
                // Takes no user argument. A non-null result goes to UserLoginHandler with
                // event.authSuccess, and a null result is dropped without calling it.
                authRemoteKotlinUser(
                        api = v1API,
                        userCallback = { it?.let(UserLoginHandler(
                            repository = this,
                            callback = event.authSuccess
                        )) }
                    )
            }
            is UserAction3.CancelUpdate -> {
                // Makes the same remote user request as AuthUser, but hands a non-null result to
                // UserUpdateHandler with event.success. A null result calls nothing.
                authRemoteKotlinUser(
                        api = v1API,
                        userCallback = { it?.let(UserUpdateHandler(
                            repository = this,
                            callback = event.success
                        )) }
                    )
            }
            is UserAction3.GetUserRounds -> {
                // The event's userID is passed both as the request id and as the updater's
                // username.
                getRemoteUserRounds(
                            api = v1API,
                            userID = event.userID,
                            callback = RoundSummariesUpdater2(
                                    viewModel = this,
                                    username = event.userID
                            )
                    )
            }
            is UserAction3.DeleteRemoteUser -> {
                // Only the success path reaches the caller; completion and error results are
                // discarded.
                // The answer comes on a network thread; the caller's navigation runs on the main thread.
                v1API
                    .deleteRemoteUser(
                        userID = event.userID,
                        completion = VoidIgnoreFunction,
                        onError = StringIgnoreFunction,
                        successCallback = ThunkFunction(block = { viewModelScope.launch { event.success() } })
                    )
            }
            is UserAction3.UpdateAvatar -> {
                // The body is ignored. After a successful upload RemoteUserFetchAction refetches the
                // user and then runs the caller's callback.
                updateAvatar(
                            api = v1API,
                            userID = event.userID,
                            image = event.image,
                            callback = VoidNoOpLambda,
                            success = RemoteUserFetchAction(
                                owner = this,
                                userId = event.userID,
                                // The caller leaves its page: on the main thread.
                                onSuccess = { viewModelScope.launch { event.success() } }
                            )
                    )
            }
            // Empty is an object, so this branch matches by equality instead of is. It requests
            // both leader boards with monthly = false.
            UserAction3.Empty -> {
                // Check-in leaders go to LeadersUpdater, while point leaders use the separate
                // LeadersUpdater2.
                getCheckInLeaders(
                        api = v1API,
                        monthly = false,
                        checkInLeaderCallback = LeadersUpdater(this)
                    )
                getPointsLeaders(
                            api = v1API,
                            monthly = false,
                            pointLeaderCallback = LeadersUpdater2(this)
                    )
            }
        }
    }
}
