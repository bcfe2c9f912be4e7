/*
 * Holds one tournament's details, with a default for every field so a partial record still builds.
 * Its derived flags read the round states, the privacy value and the team's live scorecard key.
 */
package com.example.telvono.models

import com.example.data.models.Course
import com.example.data.models.ExternalLink
import com.example.data.models.tms.LeaderboardTypeSettings
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import java.net.URL

data class Tournament(
    val id: String? = null,
    val name: String = "",
    val description: String? = null,
    val logoURL: URL? = null,
    val logo: String? = null,
    val startAt: DateTime = LocalDateTime().toDateTime(),
    val registrationClosesAt: DateTime = LocalDateTime().toDateTime(),
    val state: String? = null,
    val scoreBy: String? = null,
    val numberOfPlayers: Int? = null,
    val numberOfSignupPlayers: Int? = null,
    val numberOfTeams: Int? = null,
    val numberOfFlights: Int? = null,
    val numberOfRounds: Int? = null,
    val registeredTeams: Int? = null,
    val alreadyRegistered: Boolean = false,
    val handicapScoring: Boolean = false,
    val registrationClosed: Boolean = false,
    val mainPlayerDefaultFlag: String? = null,
    val happeningNow: Boolean = false,
    val eventSiteUrl: String? = null,
    val eventSiteRegistrationUrl: String? = null,
    val privacy: String? = null,
    val tournamentKey: String? = null,
    val team: TournamentTeam = TournamentTeam(),
    val facilities: List<com.example.data.models.Course> = emptyList(),
    val rounds: List<TournamentRound> = emptyList(),
    val leaderboardTypeSettings: ArrayList<LeaderboardTypeSettings>? = null,
    val externalLinks: ArrayList<ExternalLink>? = null,
) {
    /**
     * True when any round is "final" or "live", ignoring case. It is false when there are no
     * rounds.
     */
    private val isActive: Boolean
        get() = rounds.any { it.state.equals("final", ignoreCase = true) || it.state.equals("live", ignoreCase = true) }

    /**
     * True when there are no rounds, because all() holds for an empty list.
     */
    private val isFinished: Boolean
        get() = rounds.all { it.state.equals("final", ignoreCase = true) }

    /**
     * Repeated ids count once, so two courses sharing an id give 1.
     */
    private fun numberOfUniqueFacilities(): Int = facilities.map { it.id }.toSet().size

    val isPublicPrivacy: Boolean
        get() = privacy != null && privacy.equals("public", ignoreCase = true)

    /**
     * Rounds [final, live] give true, given a key. Rounds [final, final] give false, and so do no
     * rounds.
     */
    val isScoringActive: Boolean
        get() = team.liveScorecardKey != null && isActive && !isFinished
}
