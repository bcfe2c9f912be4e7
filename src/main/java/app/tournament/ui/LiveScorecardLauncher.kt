package app.tournament.ui

import android.content.Context
import android.content.Intent
import com.example.telvono.models.LiveScorecard

/**
 * Opens a tournament round's live scorecard in ScorecardActivity, with the keys it reads from its
 * intent (course, live scorecard, tournament and round).
 */
fun openLiveScorecard(context: Context, tournamentId: String, liveScorecard: LiveScorecard, roundId: String) {
    val intent = Intent().setClassName(context, "com.example.telvono.ScorecardActivity")
        .putExtra("courseID", liveScorecard.facilityKey)
        .putExtra("liveScorecardKey", liveScorecard.liveScorecardKey)
        .putExtra("tournamentID", tournamentId)
        .putExtra("roundID", roundId)
    context.startActivity(intent)
}
