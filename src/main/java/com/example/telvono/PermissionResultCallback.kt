/*
 * Turns the result of a multiple-permission request into an update of UserStore.permissions, plus
 * a Crashlytics breadcrumb and a debug log. Fine location is checked first, so it wins when both
 * are granted; coarse is checked only when fine was not granted.
 */
package com.example.telvono

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.Manifest
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.flow.update
import app.permission.PermissionState
import app.store.UserStore

val PermissionResultCallback =
	ActivityResultCallback<Map<String, Boolean>> {
			// A permission missing from the result map counts as not granted, because getOrDefault
			// falls back to false.
			permissions
			->
			permissions.getOrDefault(
				Manifest
					.permission
					.ACCESS_FINE_LOCATION,
				false
			).run {
				if (
					this
				) {
					UserStore
						.permissions
						.update {
							// Any LOCATION_DENIED entries are dropped before the grant is
							// prepended. For example, [LOCATION_DENIED] becomes [LOCATION_FINE].
							// Existing grant entries are not deduplicated, so [LOCATION_FINE]
							// granted again becomes [LOCATION_FINE, LOCATION_FINE].
							val updated =
								it.filter {
									location
									->
									location !=
											PermissionState
												.LOCATION_DENIED
								}

							listOf(
								PermissionState
									.LOCATION_FINE
							)
								.plus(
									updated
								)
						}
					FirebaseCrashlytics
						.getInstance()
						.log(
							"Fine Location Granted"
						)
					Log
						.d(
							"savedState",
							"Fine Location Granted"
						)
				} else {
					permissions.getOrDefault(
						Manifest
							.permission
							.ACCESS_COARSE_LOCATION,
						false
					).run {
						if (
							this
						) {
							UserStore
								.permissions
								.update {
									// Same rule as the fine branch: denials are dropped and
									// LOCATION_COARSE goes to the front.
									val updated =
										it.filter {
											location
											->
											location !=
													PermissionState
														.LOCATION_DENIED
										}

									listOf(
										PermissionState
											.LOCATION_COARSE
									)
										.plus(
											updated
										)
								}
							FirebaseCrashlytics
								.getInstance()
								.log(
									"Coarse Location Granted"
								)
							Log
								.d(
									"savedState",
									"Coarse Location Granted"
								)
						} else {
							UserStore
								.permissions
								.update {
									// A denial is prepended without filtering, so earlier entries,
									// grants included, stay in the list behind it.
									listOf(
										PermissionState
											.LOCATION_DENIED
									)
										.plus(
											it
										)
								}
							FirebaseCrashlytics
								.getInstance()
								.log(
									"Location Denied"
								)
							Log
								.d(
									"savedState",
									"Location Denied"
								)
						}
					}
				}
			}
		}
