/*
 * Holds one hole's detailed stats read from JSON. Each snake_case key maps to a camelCase property
 * through SerializedName.
 */
package com.example.telvono.models

import com.example.data.models.HitInRegulation
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Fairway and green
 * are null when not set.
 */
data class AdvancedScore(
    @SerializedName("position") var position: Int = 0,
    @SerializedName("hole_number") var holeNumber: Int = 0,
    @SerializedName("fairway") var fairway: HitInRegulation? = null,
    @SerializedName("green") var green: HitInRegulation? = null,
    @SerializedName("putts") var putts: Int = 0,
    @SerializedName("penalties") var penalties: Int = 0,
    @SerializedName("sand_shots") var sandShots: Int = 0,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("updated_at") var updatedAt: String? = null
)
