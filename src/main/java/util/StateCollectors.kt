package util

import android.content.Context
import android.content.Intent
import com.example.data.models.Course
import com.example.telvono.models.LiveScorecard

/**
 * Intents the course and live-scorecard screens hand off to other activities: a round starts in
 * ScorecardActivity (extras "courseID", "liveScorecardKey", "tournamentID", "roundID", the names it
 * reads), and sharing goes through the system chooser.
 */
object StateCollectors {
    /**
     * The activity is named by string, so renaming or moving it breaks these intents only at run
     * time. setClassName also needs it in this app's package.
     */
    private const val SCORECARD_ACTIVITY = "com.example.telvono.ScorecardActivity"

    /** Starts a new round at the course. */
    fun openCourse(context: Context, course: Course) {
        context.startActivity(Intent().setClassName(context, SCORECARD_ACTIVITY).putExtra("courseID", course.id))
    }

    /** Play Now from a course's details: the same as opening it. */
    fun selectCourse(context: Context, course: Course) = openCourse(context, course)

    /**
     * The shared text is the name, then the address on the next line.
     */
    fun shareCourse(context: Context, course: Course) =
        share(context, "${course.name}\n${course.fullAddress}")

    /** Goes on with a live round, in a tournament round when the ids are given. */
    fun openLiveScorecard(context: Context, tournamentID: String, liveScorecard: LiveScorecard, roundID: String) {
        // All three extras are always put, so the activity must cope with ids that carry no
        // tournament round.
        context.startActivity(
            Intent().setClassName(context, SCORECARD_ACTIVITY)
                .putExtra("liveScorecardKey", liveScorecard.liveScorecardKey)
                .putExtra("tournamentID", tournamentID)
                .putExtra("roundID", roundID)
        )
    }

    fun shareLiveScorecard(context: Context, liveScorecard: LiveScorecard) =
        share(context, "Follow my live scorecard: ${liveScorecard.liveScorecardKey}")

    private fun share(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // Always shows the system chooser with no title, even if only one app can receive text.
        context.startActivity(Intent.createChooser(send, null))
    }
}
