/*
 * Holds one hole's score, par, yardage and handicap, plus nested advanced scoring detail.
 */
package com.example.telvono.models

data class LiveScore(
    var scoreKey: String = "",
    var position: Int = 0,
    var hole: Int = 0,
    var score: Int = 0,
    var par: Int = 0,
    var yardage: Int = 0,
    var handicap: Int = 0,
    var advancedScoring: LiveAdvancedScore = LiveAdvancedScore()
)
