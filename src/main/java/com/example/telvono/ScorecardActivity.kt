/*
 * Hosts the Compose scorecard screen and hands three factory-built view models to ScorecardRouter.
 * Four keys (course, live scorecard, tournament, round) come from the saved bundle or the
 * launching intent, and are written back in onSaveInstanceState. onCreate and onResume both call
 * restoreSession, which reads preferencesManager, so that field must be assigned first. On each
 * resume with a live scorecard key, the scorecard is reloaded and a Pusher private channel is
 * opened whose events drive the scoring view model. The location permission is checked on each
 * resume, either patching UserStore.permissions or launching a request answered by
 * PermissionResultCallback.
 */
package com.example.telvono

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.example.data.models.ScorecardUpdate
import com.example.telvono.api.APIAccess
import com.example.telvono.api.requests.v1API
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.util.HttpAuthorizer
import database.DatabaseProvider
import app.actions.RoundAction as EventAction
import app.actions.LiveScorecardAction as ScorecardEvent
import app.actions.ScorecardAction3 as SettingsEvent
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import kotlinx.coroutines.flow.update
import scorecard.MapStyle
import app.permission.PermissionState
import app.store.UserStore
import app.ui.theme.GolfStatusTheme
import scorecard.ScorecardRouter
import util.HmacSigner
import app.golf.GolfUtils as MeasurementSettings
import app.golf.StatusPreferences as PreferencesManager
import app.telvono.viewmodels.MapViewModel as EventViewModel
import app.telvono.viewmodels.ScorecardView
import app.telvono.viewmodels.ScoringViewModel as ScorecardViewModel
import app.telvono.viewmodels.ScorecardSettingsViewModel as SettingsViewModel

class ScorecardActivity : ComponentActivity() {

	/**
	 * Resolved on first access only, by which time applicationContext exists; the cast throws
	 * ClassCastException if the provider returns another type.
	 */
	private val database by lazy {
		DatabaseProvider.getInstance(applicationContext).getDatabase() as TelvoNoDatabase
	}

	/**
	 * Assigned at the start of onCreate; restoreSession reads it, and touching it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var preferencesManager: PreferencesManager
	/**
	 * An empty string means the key is absent: "" liveScorecardKey skips loading and subscribing,
	 * and "" tournamentId allows the stats view.
	 */
	var courseId: String = ""
	var liveScorecardKey: String = ""
	var tournamentId: String = ""
	var roundId: String = ""

	/**
	 * Owns the scorecard state that Pusher events read and update; built through ListStoreFactory.
	 */
	// Named apart from getScorecardViewModel() below, which would clash with the delegate's getter.
	@get:JvmName("scorecardViewModel")
	private val scorecardViewModel: ScorecardViewModel by viewModels(
		factoryProducer = ListStoreFactory
	)

	/**
	 * Receives the map type, scorecard view and user authentication events.
	 */
	private val mapViewModel: SettingsViewModel by viewModels(
		factoryProducer = LocationStoreFactory
	)

	private val eventViewModel: EventViewModel by viewModels {
		EventViewModelFactory(
			this
		)
	}

	/**
	 * Registered as a field initializer, so it runs during construction, before the activity is
	 * started, which registerForActivityResult requires.
	 */
	private val permissionLauncher =
		registerForActivityResult(
			ActivityResultContracts.RequestMultiplePermissions(),
			PermissionResultCallback
		)

	/**
	 * Used by onResume and the Pusher listener to reach the scoring view model.
	 */
	fun getScorecardViewModel(): ScorecardViewModel {
		return scorecardViewModel
	}

	override fun onCreate(
		savedInstanceState: Bundle?
	) {

		super.onCreate(
			savedInstanceState
		)
		// Must come before restoreSession and the preference reads below.
		preferencesManager =
			PreferencesManager(
				this
			)

		//region State Restoration
		if (savedInstanceState != null) {
			// With a saved bundle, its values win over the intent; a missing key yields "".
			courseId =
				savedInstanceState.getString(
					"courseID",
					""
				)
			liveScorecardKey =
				savedInstanceState.getString(
					"liveScorecardKey",
					""
				)
			tournamentId =
				savedInstanceState.getString(
					"tournamentID",
					""
				)
			roundId =
				savedInstanceState.getString(
					"roundID",
					""
				)
		} else {
			// When an extra is missing, the field keeps its current value, which is "" here.
			courseId =
				intent
					.getStringExtra(
						"courseID"
					) ?: courseId
			liveScorecardKey =
				intent
					.getStringExtra(
						"liveScorecardKey"
					) ?: liveScorecardKey
			tournamentId =
				intent
					.getStringExtra(
						"tournamentID"
					) ?: tournamentId
			roundId =
				intent
					.getStringExtra(
						"roundID"
					) ?: roundId
		}

		//endregion
		restoreSession()

		// region User Settings
		MeasurementSettings
			.useMetric =
			preferencesManager
				.preferences
				.getBoolean(
					"use_metric",
					false
				)

		// The elvis keeps the value non-null for the enum name match below.
		val mapStyle =
			preferencesManager
				.preferences
				.getString(
					"map_style",
					"Satellite"
				) ?: "Satellite"
		val scorecardView =
			preferencesManager
				.preferences
				.getString(
					"scorecard_view",
					"MAP"
				) ?: "MAP"

		// The match on the enum name is exact; an unknown stored name sends no event, so the map
		// type stays unchanged.
		MapStyle
			.entries
			.find { it.name == mapStyle }
			?.run {
				mapViewModel.onEvent(
					SettingsEvent.UpdateMapType(
						this.style
					)
				)
			}

		// The stats view is not offered for tournament rounds, so fall back to the map
		ScorecardView
			.entries
			.find { it.name == scorecardView }
			?.run {
				// For example, a stored "STATS" with tournamentId "T1" sets MAP, while "STATS"
				// with an empty tournamentId keeps STATS.
				if (
					this ==
					ScorecardView.STATS &&
					tournamentId !=
					""
				) {
					mapViewModel.onEvent(
						SettingsEvent.SetScorecardView(
							ScorecardView.MAP
						)
					)
				} else {
					mapViewModel.onEvent(
						SettingsEvent.SetScorecardView(
							this
						)
					)
				}
			}

		setContent {
			GolfStatusTheme {
				// The keys are passed as they are when content is set. setLiveScorecardKey writes
				// back into the field, so later resumes and saves use a key chosen in the UI.
				ScorecardRouter(
					liveScorecardKey = liveScorecardKey,
					tournamentKey = tournamentId,
					roundKey = roundId,
					scoringViewModel = scorecardViewModel,
					scorecardSettingsViewModel = mapViewModel,
					setLiveScorecardKey = { liveScorecardKey = it },
					onDone = { finish() },
					mapViewModel = eventViewModel,
					courseId = courseId
				)
			}
		}
	}

	// Reconstruct the screen's keys when the activity is recreated
	override fun onRestoreInstanceState(
		savedInstanceState: Bundle
	) {
		super.onRestoreInstanceState(
			savedInstanceState
		)
		// Runs after onStart with the same bundle onCreate saw, so it reassigns the same four
		// values; missing keys become "".
		courseId =
			savedInstanceState.getString(
				"courseID",
				""
			)
		liveScorecardKey =
			savedInstanceState.getString(
				"liveScorecardKey",
				""
			)
		tournamentId =
			savedInstanceState.getString(
				"tournamentID",
				""
			)
		roundId =
			savedInstanceState.getString(
				"roundID",
				""
			)
	}

	// Re-authenticate, reload the live scorecard if there is one and check the location permission
	override fun onResume() {
		super.onResume()

		// Runs again on each resume, so stored credentials changed while paused are picked up.
		restoreSession()
		// SetInitialMove is sent on every resume, not only the first.
		eventViewModel
			.onEvent(
				EventAction
					.SetInitialMove()
			)

		if (
			liveScorecardKey !=
			""
		) {
			getScorecardViewModel()
				.onEvent(
					ScorecardEvent.GetLiveScorecard(
						liveScorecardKey
					)
				)
			// Called on every resume with a live key; the earlier connection is closed first.
			subscribeToChannel()
		}

		LocationServices
			.getFusedLocationProviderClient(
				this@ScorecardActivity
			)
		// A snapshot taken before the system check; later updates in this method do not change it.
		val locationStatus =
			UserStore
				.permissions
				.value
		if (
			ContextCompat
				.checkSelfPermission(
					this@ScorecardActivity,
					Manifest.permission.ACCESS_FINE_LOCATION
				) !=
			PackageManager.PERMISSION_GRANTED
		) {
			// The request is launched only while the store is empty. Once any state is recorded,
			// even LOCATION_DENIED or LOCATION_COARSE, resuming never prompts again.
			if (
				locationStatus.isEmpty()
			)
				permissionLauncher.launch(
					arrayOf(
						Manifest
							.permission
							.ACCESS_FINE_LOCATION,
						Manifest
							.permission
							.ACCESS_COARSE_LOCATION,
					)
				)
		} else {
			if (
				!locationStatus.contains(
					PermissionState.LOCATION_FINE
				)
			) {
				// The system already grants fine location, so the store is brought in line:
				// LOCATION_FINE is prepended and denials are dropped, the same rule
				// PermissionResultCallback uses.
				UserStore
					.permissions
					.update { current ->
						listOf(
							PermissionState.LOCATION_FINE
						)
							.plus(
								current.filter {
									it !=
										PermissionState.LOCATION_DENIED
								}
							)
					}
			}
		}
	}

	override fun onSaveInstanceState(
		outState: Bundle
	) {
		super.onSaveInstanceState(
			outState
		)

		// Uses the same key names that onCreate and onRestoreInstanceState read back.
		outState.putString(
			"courseID",
			courseId
		)
		outState.putString(
			"liveScorecardKey",
			liveScorecardKey
		)
		outState.putString(
			"tournamentID",
			tournamentId
		)
		outState.putString(
			"roundID",
			roundId
		)

		// Save the registry into a scratch bundle to log how many activity result keys it holds
		val registry =
			savedStateRegistry
		// A scratch bundle; nothing from it is added to outState, and only a count is logged.
		val state =
			Bundle()
		registry
			.performSave(
				state
			)

		val bundleForRegistration =
			state.getBundle(
				"androidx.lifecycle.BundlableSavedStateRegistry.key"
			)
		// Each nested lookup is null-safe, so when any level is missing, nothing is logged.
		bundleForRegistration?.let {
			val activityResultLaunchedKeys =
				it
					.getBundle(
						"android:support:activity-result"
					)
			val gg =
				activityResultLaunchedKeys?.getStringArrayList(
					"KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS"
				)
			gg?.let {
				FirebaseCrashlytics
					.getInstance()
					.log(
						"Scorecard Activity Saved state size: ${it.size}"
					)
				Log
					.d(
						"SavedState",
						"Saved state size: ${it.size}"
					)
			}
		}
	}

	/**
	 * The session is rebuilt only when both email and auth token are stored. The service is then
	 * assigned to the shared v1API and the APIAccess singleton is flagged authenticated. When
	 * either is missing, those globals are left as they were.
	 */
	fun restoreSession() {
		val email =
			preferencesManager
				.preferences
				.getString(
					"email",
					null
				)
		val authToken =
			preferencesManager
				.preferences
				.getString(
					"auth_token",
					null
				)

		if (
			email !=
			null &&
			authToken !=
			null
		) {
			// The second argument is passed as null; only the email and token are supplied.
			val service =
				APIAccess
					.createService(
						email,
						null,
						authToken
					)

			v1API =
				service

			APIAccess
				.getInstance()
				.isAuthenticated =
				true
		}

		// AuthUser is sent whether or not the credentials exist, with "" for each missing value
		// and an empty completion block.
		mapViewModel
			.onEvent(
				SettingsEvent.AuthUser(
					email
						?: "",
					authToken
						?: ""
				) {
				}
			)
	}

	companion object {
		val defaultIndex =
			0
	}

	//region Pusher Section
	private var pusher: Pusher? = null

	override fun onDestroy() {
		// The null-safe call covers activities that never subscribed.
		pusher?.disconnect()
		super.onDestroy()
	}

	/**
	 * Builds the event listener and connection options, signs the channel authorization, replaces
	 * any earlier connection, then subscribes and connects.
	 */
	fun subscribeToChannel() {
		val channelListener =
			object : PrivateChannelEventListener {
				override fun onSubscriptionSucceeded(
					channelName: String
				) {
					Log
						.i(
							PusherSettings::class
								.java
								.simpleName,
							"Pusher Channel Subscription Succeeded: " +
									channelName
						)
				}

				override fun onEvent(
					event: PusherEvent?
				) {
					val channelName =
						event?.channelName
					val eventName =
						event
							?.eventName
					val body =
						event
							?.data
					val gson =
						Gson()
					// The payload is parsed generically; asJsonObject below requires it to be a
					// JSON object, otherwise it throws IllegalStateException.
					val base =
						gson
							.fromJson(
								body,
								JsonElement::
									class
									.java
							)
					val jsonData =
						(base
								as
								JsonElement)
							.asJsonObject
					Log
						.d(
							"$channelName message",
							eventName
								.toString()
						)
					// Only the three bound event names have branches; any other name is logged and
					// ignored.
					when (eventName) {
						"score" -> {
								// The fields score, score_key and origin_user_key must be present:
								// get returns null for a missing field, and the asInt or asString
								// call on it then fails.
								val data =
									jsonData
										.get(
											"score"
										)
										.asInt
								val scoreKey =
									jsonData
										.get(
											"score_key"
										)
										.asString
								val originatingUserKey =
									jsonData
										.get(
											"origin_user_key"
										)
										.asString
								// Searches the scores of every hole for the first one whose
								// scoreKey matches; when none matches, the result is null and the
								// update is skipped.
								val updatedScore =
									getScorecardViewModel()
										.holes
										.value
										.flatMap {
											hole
											->
											hole
												.scores
										}
										.let {
											scores
											->
											scores
												.firstOrNull {
													score
													->
													score
														.scoreKey ==
															scoreKey
												}
										}
								// Only apply scores entered by other users
								if (
									originatingUserKey !=
									(
											UserStore
												.currentUser
												.value
											)
												.id &&
									updatedScore !=
									null
								) {
									getScorecardViewModel()
										.onEvent(
											ScorecardEvent.UpdateHoleScore(
												updatedScore,
												data,
												true
											)
										)
								}
						}

						"player" -> {
							// A player change reloads the whole live scorecard instead of patching
							// it.
							getScorecardViewModel()
								.onEvent(
									ScorecardEvent.GetLiveScorecard(
										liveScorecardKey
									)
								)
						}

						"scorecard" -> {
							// The payload is mapped onto ScorecardUpdate and only its action
							// string is read.
							val jsonObject =
								gson
									.fromJson(
										jsonData,
										ScorecardUpdate::
											class
											.java
									)
									.action
							when (jsonObject) {
								"updated" -> {
									getScorecardViewModel()
										.onEvent(
											ScorecardEvent.GetLiveScorecard(
												liveScorecardKey
											)
										)
								}

								"locked" -> {
									// For "locked", the scorecard is reloaded first and scoring is
									// locked second; "updated" and any other action only reload.
									getScorecardViewModel()
										.onEvent(
											ScorecardEvent.GetLiveScorecard(
												liveScorecardKey
											)
										)
									getScorecardViewModel()
										.onEvent(
											ScorecardEvent.SetScoringLock(
											)
										)
								}

								else -> {
									getScorecardViewModel()
										.onEvent(
											ScorecardEvent.GetLiveScorecard(
												liveScorecardKey
											)
										)
								}
							}
						}
					}
				}

				override fun onAuthenticationFailure(
					message: String,
					e: Exception
				) {
					// A failed authorization is only logged; no retry or user message follows.
					Log
						.e(
							PusherSettings::class
								.java
								.simpleName,
							"Pusher Channel Authentication failure" +
									message,
							e
						)
				}
			}
		// The user is read once here, so the headers and signature reflect the user at subscribe
		// time.
		val user =
			UserStore
				.currentUser
				.value
		// Pusher private channels must carry the "private-" prefix for the authorizer to be
		// consulted.
		val channel =
			"private-$liveScorecardKey"
		val options =
			PusherOptions()
		options.setHost(
			PusherSettings.host
		)
		options.setWsPort(
			PusherSettings.wsPort
		)
		options.setWssPort(
			PusherSettings.wssPort
		)
		options.setUseTLS(
			PusherSettings.useTLS
		)

		// The channel authorization is signed with the user's auth token
		val signatureSource =
			channel + "," + user.email + "," + user.id
		// For channel private-abc and user id 7, the signed text is "private-abc,<email>,7", keyed
		// with the auth token. A null token or any of the three signing exceptions leaves the
		// signature null.
		val signature: String? =
			if (user.authToken != null) {
				try {
					HmacSigner.sign(
						signatureSource,
						user.authToken
					)
				} catch (e: SignatureException) {
					e.printStackTrace()
					null
				} catch (e: NoSuchAlgorithmException) {
					e.printStackTrace()
					null
				} catch (e: InvalidKeyException) {
					e.printStackTrace()
					null
				}
			} else {
				null
			}
		// Pusher calls this endpoint to authorize the private subscription, sending the headers
		// set below.
		val authorizer =
			HttpAuthorizer(
				PusherSettings.authUrl
			)
		// Values are nullable, so a failed signature is still sent as a null Auth-Signature entry.
		val headers =
			HashMap<String, String?>()
		headers["User-Key"] =
			user.id
		headers["Auth-Signature"] =
			signature
		authorizer.setHeaders(
			headers
		)
		options.setChannelAuthorizer(
			authorizer
		)
		// One connection per activity: the one made on an earlier resume is closed first, so
		// events are not delivered twice.
		pusher?.disconnect()
		// The new client is stored before subscribing, so onDestroy or the next resume disconnects
		// this one.
		val pusher =
			Pusher(
				PusherSettings.appKey,
				options
			)
		this.pusher =
			pusher
		// These names must match the branches in onEvent, or events would arrive without a
		// handler.
		val eventNames =
			arrayOf(
				"score",
				"player",
				"scorecard",
			)

		// Subscribe the listener to the private channel, then connect. Subscribing twice to one
		// name is rejected with IllegalArgumentException so that the earlier channel and its
		// listeners are not silently replaced.
		pusher.subscribePrivate(
			channel,
			channelListener,
			*eventNames
		)
		// Connecting comes after subscribing, so the subscription is sent as soon as the
		// connection opens.
		pusher.connect()
	}

	//endregion

}
