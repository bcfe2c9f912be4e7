package com.example.telvono

import android.Manifest
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.flow.update
import permissions.LocationPermission
import state.AppState

/**
 * Records the result of the location prompt in AppState; fine access wins over coarse, and either
 * one removes earlier LOCATION_DENIED entries.
 */
val PermissionResultCallback =
	ActivityResultCallback<Map<String, Boolean>> {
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
					AppState
						.locationPermissions
						.update {
							val updated =
								it.filter {
									location
									->
									location !=
											LocationPermission
												.LOCATION_DENIED
								}

							// The newest status goes first in the list, ahead of the statuses
							// already recorded.
							listOf(
								LocationPermission
									.LOCATION_FINE
							)
								.plus(
									updated
								)
						}
					G4.j_2
						.j()
						.a(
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
							AppState
								.locationPermissions
								.update {
									val updated =
										it.filter {
											location
											->
											location !=
													LocationPermission
														.LOCATION_DENIED
										}

									listOf(
										LocationPermission
											.LOCATION_COARSE
									)
										.plus(
											updated
										)
								}
							G4.j_2
								.j()
								.a(
									"Coarse Location Granted"
								)
							Log
								.d(
									"savedState",
									"Coarse Location Granted"
								)
						} else {
							AppState
								.locationPermissions
								.update {
									// A denial is prepended without filtering, so repeated denials
									// add duplicate entries.
									listOf(
										LocationPermission
											.LOCATION_DENIED
									)
										.plus(
											it
										)
								}
							G4.j_2
								.j()
								.a(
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
