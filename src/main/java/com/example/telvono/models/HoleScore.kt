/*
 * One player's hole score and par, with shots as map coordinates.
 */
package com.example.telvono.models

import com.google.android.gms.maps.model.LatLng

/**
 * All defaults allow no-argument construction; only liveScore and synchronized are mutable.
 */
data class HoleScore(
    val scoreKey: String = "",
    val index: Int = 0,
    val hole: Int = 0,
    val score: Int = 0,
    val par: Int = 0,
    val player: LivePlayer = LivePlayer(),
    val playerIndex: Int = 0,
    val scorecardKey: String = "",
    val shots: List<LatLng> = listOf(),
    var liveScore: LiveScore = LiveScore(),
    var synchronized: Boolean = true
)
