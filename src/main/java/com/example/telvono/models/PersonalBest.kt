/*
 * Holds one personal best with its score, DateTime and optional Scorecard; value defaults to 0,
 * display to false and all other fields to null.
 */
package com.example.telvono.models

import com.example.data.models.Scorecard
import org.joda.time.DateTime

data class PersonalBest(
    var shotOn: DateTime? = null,
    val value: Int = 0,
    val competitionId: String? = null,
    val course: String? = null,
    val displayName: String? = null,
    val display: Boolean = false,
    val bestType: String? = null,
    val scorecard: Scorecard? = null
)
