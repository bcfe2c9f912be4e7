/*
 * Builds the sponsors route from the tournament's id and hands that route to the callback.
 */
package app.tournament.ui

import com.example.telvono.models.Tournament

class SponsorsUrlMapper(private val callback: (String) -> Unit) : (Tournament) -> Unit {
    override fun invoke(tournament: Tournament) {
        callback("tournament_details/${tournament.id}/sponsors")
    }
}
