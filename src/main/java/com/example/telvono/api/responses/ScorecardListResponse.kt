/*
 * Holds the invited and active live scorecards; either list may be null.
 */
package com.example.telvono.api.responses

import com.example.telvono.models.LiveScorecard

data class ScorecardListResponse(
    var invited: List<LiveScorecard>? = null,
    var active: List<LiveScorecard>? = null
) : TelvoNoResponse() {

}
