/*
 * Models a live scorecard for Gson: five fields map to snake_case JSON names, and it nests the
 * tee, players, rounds and courses.
 */
package com.example.telvono.models

import com.example.data.models.CourseDetails
import com.example.data.models.LiveTee
import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin emits a no-argument constructor, so Gson fills fields
 * missing from JSON with these defaults, such as roundNumber 1 and type LiveScorecard.
 */
data class LiveScorecard(
    @SerializedName("id")
    var liveScorecardKey: String = "", // id
    @SerializedName("originator_id")
    val originUserKey: String = "",
    @SerializedName("facility_id")
    val facilityKey: String = "",
    @SerializedName("type")
    val scorecardType: String = "LiveScorecard",
    @SerializedName("tournament_round_key")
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
