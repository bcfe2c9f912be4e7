/*
 * Function object that, when a course is chosen, clears the view model's loading flag, stores the
 * course, then forwards it with the held scorecard.
 */
package app.telvono.viewmodels

import com.example.data.models.Course
import com.example.telvono.models.LiveScorecard

class CourseSelectHandler(
    private val viewModel: ScoringViewModel,
    private val onCourseSelected: (Course, LiveScorecard) -> Unit,
    private val scorecard: LiveScorecard,
) : (Course) -> Unit {
    override fun invoke(course: Course) {
        viewModel.courseLoading.value = false
        viewModel.course.value = course
        onCourseSelected(course, scorecard)
    }
}
