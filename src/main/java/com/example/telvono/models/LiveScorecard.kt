package com.example.telvono.models

import com.example.data.models.CourseDetails
import com.example.data.models.LiveTee
import s7.b_2

/**
 * Only the annotated fields carry explicit wire names; the remaining fields use their own names,
 * and scorecardType defaults to "LiveScorecard".
 */
data class LiveScorecard(
    @b_2("id")
    var liveScorecardKey: String = "", // id
    @b_2("originator_id")
    val originUserKey: String = "",
    @b_2("facility_id")
    val facilityKey: String = "",
    @b_2("type")
    val scorecardType: String = "LiveScorecard",
    @b_2("tournament_round_key")
    val tournamentRoundKey: String = "",
    val status :String = "",
    val roundNumber :Int= 1,
    val roundName :String = "",
    val tee: LiveTee = LiveTee(),
    val players: List<LivePlayer> = emptyList(),
    val rounds: List<LiveRound> = emptyList(),
    val courses: List<CourseDetails> = emptyList(),
    val createdAt: String? = "",
    val updatedAt: String? = ""
)
