/*
 * Holds one round's score record, including where and how it was played, course rating and slope,
 * and adjusted, front and back scores.
 */
package com.example.telvono.models

/**
 * scoreType defaults to "Home"; only ghinNumber can be reassigned.
 */
data class GHINInfo(
    var ghinNumber: Int = 0,
    val playedAt: String? = null,
    val scoreType: String = "Home",
    val startingHoleNumber: Int = 0,
    val numberOfHoles: Int = 0,
    val teeName: String? = null,
    val courseName: String? = null,
    val courseRating: Double = 0.0,
    val courseSlope: Int = 0,
    val adjustedGrossScore: Int = 0,
    val frontScore: Int = 0,
    val backScore: Int = 0,
)
