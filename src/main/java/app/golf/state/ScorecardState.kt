/*
 * Bundles scorecard, live scorecard, user and GHINInfo values in an immutable data class, each
 * defaulting to its no-argument constructor.
 */
package app.golf.state

import com.example.data.models.Scorecard
import com.example.telvono.models.GHINInfo
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.User

data class ScorecardState(
    val currentScorecard: Scorecard = Scorecard(),
    val liveScorecard: LiveScorecard = LiveScorecard(),
    val currentUser: User = User(),
    val ghinInfo: GHINInfo = GHINInfo()
)
