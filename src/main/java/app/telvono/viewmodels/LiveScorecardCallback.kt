/*
 * Adapts a callback that needs a non-null LiveScorecard so it accepts nullable input, skipping the
 * call when the value is null.
 */
package app.telvono.viewmodels

import com.example.telvono.models.LiveScorecard

class LiveScorecardCallback(private val callback: (LiveScorecard) -> Unit) :
    (LiveScorecard?) -> Unit {
    override fun invoke(liveScorecard: LiveScorecard?) {
        callback(liveScorecard ?: return)
    }
}
