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
import kotlinx.coroutines.flow.*

class GolfDataViewModel: ViewModel() {

    private val loading = MutableStateFlow(false)
    private val checkInLeaders = MutableStateFlow(listOf<AbbreviatedUser>())
    private val pointsLeaders = MutableStateFlow(listOf<AbbreviatedUser>())
    private val rounds = MutableStateFlow(listOf<RoundSummary>())
    private val personalBests = MutableStateFlow(listOf<PersonalBest>())

    private val profileStateInternal = MutableStateFlow(ProfileState())

    // Ten flows feed one ProfileState. profileStateInternal supplies the base and the rest
    // overwrite their fields, so any ProfileState field not listed here keeps its value from
    // profileStateInternal.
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
            ) { profileState, currentUser, rounds, loading, userNotifications, friends, checkInLeaders, pointsLeaders, personalBests, scoringStatsions ->
                profileState.copy(
                        profileUpdated = loading,
                        currentUser = currentUser,
                        scorecards = rounds,
                        friends = friends,
                        checkInLeaders = checkInLeaders,
                        pointLeaders = pointsLeaders,
                        personalBests = personalBests,
                        notifications = userNotifications,
                        scoringStatistics = scoringStatsions
                )
            }.stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.WhileSubscribed(5000),
                    initialValue = ProfileState()
            )

    fun handleEvent(event: UserAction3) {
        when (event) {

            is UserAction3.SetFirstName -> {
                // Field edits go straight into the shared UserStore.currentUser, so every other
                // observer of that flow sees unsaved changes at once.
                UserStore.currentUser.update {
                    it.copy(firstName = event.firstName)
                }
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
                // Unlike the other field setters, this branch leaves the loading flag unchanged.
                UserStore.currentUser.update {
                    it.copy(postal = event.postal)
                }
            }
            is UserAction3.SetGHIN -> {
                UserStore.currentUser.update {
                    it.copy(ghin = event.ghin)
                }
                loading.update { true }
            }
            is UserAction3.SetPassword -> {
                UserStore.currentUser.update {
                    it.copy(_password = event.password)
                }
                loading.update { true }
            }
            is UserAction3.SetPasswordConfirmation -> {
                UserStore.currentUser.update {
                    it.copy(_passwordConfirmation = event.password)
                }
                loading.update { true }
            }
            is UserAction3.SaveUser -> {
                val currentUser = event.user

                // The result arrives through SignedInCompletion, which holds this view model and
                // the caller's success callback.
                val api = getV1API()
                api.saveUser(
                        user = currentUser,
                        completion = SignedInCompletion(
                                viewModel = this,
                                successCallback = event.success
                        )
                )
                // The flag is cleared right after the save request is handed off, not when its
                // completion runs.
                loading.update { false }
            }
            is UserAction3.GetPersonalBests -> {
                val api = getV1API()
                // Results reach this view model only through PersonalBestsUpdater; nothing is
                // returned here.
                api.getPersonalBests(event.userName, PersonalBestsUpdater(this))
            }
            is UserAction3.SetFirebaseToken -> {
                val app = event.context.applicationContext as TelvoNoApplication
                val installation = UserInstallation()
                installation.installationId = TelvoNoApplication.adId
                installation.os = "android"
                installation.osVersion = Build.VERSION.RELEASE
                // Gives "<manufacturer> <model>", with a single space between them.
                installation.device = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)

                val adInfo = TelvoNoApplication.advertisingInfo
                // The device key is copied only when advertising info and its key are both
                // present; otherwise the installation keeps its default.
                if (adInfo?.deviceKey != null) {
                    installation.deviceKey = adInfo.deviceKey
                }

                Log.d("FCM Token", "Saving Installation")
                // Without a user id the installation is built but never sent.
                event.user.id?.let {
                    getV1API().saveInstallation(
                        userId = it,
                            installation = installation,
                            completion = FcmTokenLogger
                    )
                }
            }
            is UserAction3.AuthUser -> {
                getV1API()
                    .authRemoteKotlinUser(
                        completion = UserLoginHandler(
                            viewModel = this,
                            authSuccess = event.authSuccess
                        )
                    )
            }
            is UserAction3.CancelUpdate -> {
                // Cancelling an edit re-authenticates to fetch the server copy of the user, which
                // replaces the locally edited fields through UserUpdateHandler.
                getV1API()
                    .authRemoteKotlinUser(
                        completion = UserUpdateHandler(
                            viewModel = this,
                            successCallback = event.success
                        )
                    )
            }
            is UserAction3.GetUserRounds -> {
                getV1API()
                    .getRemoteUserRounds(
                            userId = event.userID,
                            completion = RemoteRoundsCallback(
                                    viewModel = this,
                                    userId = event.userID
                            )
                    )
            }
            is UserAction3.DeleteRemoteUser -> {
                // Only the success path reaches the caller; completion and error results are
                // discarded.
                getV1API()
                    .deleteRemoteUser(
                        userID = event.userID,
                        completion = VoidIgnoreFunction,
                        onError = StringIgnoreFunction,
                        successCallback = ThunkFunction(lambda = event.success)
                    )
            }
            is UserAction3.UpdateAvatar -> {
                // A successful upload does nothing here. On error, RemoteUserFetchAction is given
                // the user id and the caller's callback, which is passed as errorCallback.
                getV1API()
                    .updateAvatar(
                            userId = event.userID,
                            image = event.image,
                            successCallback = VoidNoOpLambda,
                            errorCallback = RemoteUserFetchAction(
                                viewModel = this,
                                userID = event.userID,
                                errorCallback = event.success
                            )
                    )
            }
            // The Empty event loads both leaderboards without forcing, each filling its own flow
            // through a separate updater.
            UserAction3.Empty -> {
                getV1API()
                    .getCheckInLeaders(
                        force = false,
                        completion = LeadersUpdater(this)
                    )
                getV1API()
                    .getPointsLeaders(
                            force = false,
                            completion = LeadersUpdater2(this)
                    )
            }
        }
    }
}
