package com.example.telvono.models

import com.example.data.models.tms.TournamentFlight
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The team's own contactName, email and phone are not read when parameters are built; only the
 * passed players supply them.
 */
data class TournamentTeam(
    // Initialize the "id" property
    var id: String? = null,

    // Initialize the "name" property
    val name: String? = null,

    // Initialize the "contactName" property
    val contactName: String? = null,

    // Initialize the "email" property
    val email: String? = null,

    // Initialize the "phone" property
    val phone: String? = null,

    // Initialize the "entryCode" property
    val entryCode: String? = null,

    // Initialize the "handicap" property
    val handicap: Double = 0.0,

    // Initialize the "adjustedHandicap" property
    val adjustedHandicap: Int = 0,

    // Initialize the "handicapDescription" property
    val handicapDescription: String = " (0)",

    // Initialize the "teePreference" property
    val teePreference: String = "default",

    // Initialize the "disqualified" property
    val disqualified: Boolean = false,

    // Initialize the "message" property
    val message: String? = null,

    // Initialize the "liveScorecardKey" property
    val liveScorecardKey: String? = null,

    // Initialize the "liveScorecardRoundNumber" property
    val liveScorecardRoundNumber: Int = 1,

    // Initialize the "liveScorecardRoundName" property
    val liveScorecardRoundName: String = "",

    // Initialize the "players" property
    var players: List<TournamentPlayer> = listOf(),

    // Initialize the "flights" property
    val flights: List<TournamentFlight> = listOf(),

    // Initialize the "liveTournamentScorecards" property
    val liveTournamentScorecards: List<LiveScorecard> = listOf()
) {
    // Function to build parameters for a team
    fun buildParameters(players: List<TournamentPlayer>): JsonObject {
        // Players missing a first or last name are skipped entirely: they add no entry to the
        // players array and cannot set the contact fields.
        val params = JsonObject()
        // If no player qualifies, the players array is still attached, just empty.
        val playersArray = JsonArray()

        // Iterate through players to build parameters
        for (player in players) {
            // Check if first and last name are not null
            if (player.firstName != null && player.lastName != null) {
                // Check if player is the main contact
                if (player.mainContact) {
                    // Set contact name, email, and phone parameters
                    params.addProperty("contact_name", player.firstName + " " + player.lastName)
                    // Email and phone come from the same main contact as the name, so the three
                    // contact fields stay consistent.
                    params.addProperty("email", player.email)
                    params.addProperty("phone", player.phone)
                }
                // Add player parameters to the players array
                playersArray.add(player.buildParameters())
            }
        }

        // Add the players array to the parameters
        params.add("players", playersArray)
        // Contact keys appear only if some named player is marked mainContact; with several, each
        // later one overwrites the earlier values.
        return params
    }
}
