/*
 * Forwards a chosen course to onSelection as ScorecardAction3.SelectFrontCourse; a null selection
 * is dropped and sends nothing.
 */
package scorecard

import app.actions.ScorecardAction3
import app.telvono.viewmodels.HoleCourseOption

private class CourseSelectionHandler(
    private val onSelection: (ScorecardAction3) -> Unit
) : (HoleCourseOption?) -> Unit {
    override fun invoke(course: HoleCourseOption?) {
        course?.let {
            onSelection(ScorecardAction3.SelectFrontCourse(it))
        }
    }
}
