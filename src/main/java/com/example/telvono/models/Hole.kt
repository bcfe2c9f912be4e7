/*
 * Describes one hole of a scorecard, with its yardage, handicap, par, completion flag and a
 * mutable list of scores.
 */
package com.example.telvono.models

data class Hole(
    val scorecardKey: String = "",
    val index: Int = 0,
    val position: Int = 0,
    val hole: Int = 0,
    val yardage: Int = 0,
    val handicap: Int = 0,
    val par: Int = 0,
    var scores: MutableList<HoleScore> = mutableListOf(),
    val complete: Boolean = false,
)
