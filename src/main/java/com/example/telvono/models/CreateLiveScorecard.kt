/*
 * Holds the data needed to start a live scorecard: tee keys and starts, players, facility and
 * number of holes.
 */
package com.example.telvono.models

/**
 * Every property has a default, so an empty instance can be built; only scenario can be reassigned
 * afterwards.
 */
data class CreateLiveScorecard(
    var scenario: String? = null,
    val teeKey: String? = null,
    val teeStart: Int = 0,
    val frontTeeKey: String? = null,
    val frontTeeStart: Int = 0,
    val backTeeKey: String? = null,
    val backTeeStart: Int = 0,
    val players: List<LivePlayer> = emptyList(),
    val facilityKey: String? = null,
    val numberOfHoles: Int = 0,
)
