/*
 * Holds a user's scores for one round, with optional player and team keys.
 */
package com.example.telvono.models

data class LiveRound(
    var liveRoundKey: String = "",
    val userKey: String = "",
    val playerKey: String? = "",
    val teamKey: String? = "",
    val scores: List<LiveScore> = emptyList()
)
