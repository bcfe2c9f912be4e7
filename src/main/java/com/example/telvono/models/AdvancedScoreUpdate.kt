/*
 * Groups one hole's stats with the scorecard and user keys they belong to, for an update.
 */
package com.example.telvono.models

import com.example.data.models.HitInRegulation

/**
 * Fairway and green default to UNKNOWN, never null.
 */
data class AdvancedScoreUpdate(
    var scorecardKey: String = "",
    val userKey: String = "",
    val position: Int = 0,
    val holeNumber: Int = 0,
    val fairway: HitInRegulation = HitInRegulation.UNKNOWN,
    val green: HitInRegulation = HitInRegulation.UNKNOWN,
    val putts: Int = 0,
    val penalties: Int = 0,
    val sandShots: Int = 0
)
