/*
 * Holds the tournament list view: search text, the upcoming, past and happening-now lists, the
 * user, the location and a loading flag.
 */
package app.golf.state

import com.example.telvono.models.Tournament
import com.example.telvono.models.User
import com.google.android.gms.maps.model.LatLng

/**
 * useSearchResults starts false and tournamentSearch starts empty. currentLocation starts at
 * latitude 0.0, longitude 0.0.
 */
data class TournamentState(
    val tournamentSearch: String = "",
    val useSearchResults: Boolean = false,
    val upcomingTournamentList: List<Tournament> = listOf(),
    val pastTournamentList: List<Tournament> = listOf(),
    val currentLocation: LatLng = LatLng(0.0, 0.0),
    val currentUser: User = User(),
    val happeningNowTournaments: List<Tournament> = listOf(),
    val loading: Boolean = false
)
