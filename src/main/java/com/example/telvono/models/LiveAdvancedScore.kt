package com.example.telvono.models

import com.example.data.models.HitInRegulation
import s7.b_2

/**
 * Per-hole advanced stats keyed by hole number. Fairway and green default to UNKNOWN and counts to
 * zero, so an unreported field reads as unrecorded rather than missed; timestamps default to empty
 * strings.
 */
data class LiveAdvancedScore(
    @field:b_2("saved")
    var saved: Boolean = false,

    @field:b_2("position")
    var position: Int = 0,

    @field:b_2("hole_number")
    var holeNumber: Int = 0,

    @field:b_2("fairway")
    var fairway: HitInRegulation = HitInRegulation.UNKNOWN,

    @field:b_2("green")
    var green: HitInRegulation = HitInRegulation.UNKNOWN,

    @field:b_2("putts")
    var putts: Int = 0,

    @field:b_2("penalties")
    var penalties: Int = 0,

    @field:b_2("sand_shots")
    var sandShots: Int = 0,

    @field:b_2("created_at")
    var createdAt: String = "",

    @field:b_2("updated_at")
    var updatedAt: String = ""
)
