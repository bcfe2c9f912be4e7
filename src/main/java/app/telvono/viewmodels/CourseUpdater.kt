/*
 * Callback that replaces the detail view model's course with each course it receives.
 */
package app.telvono.viewmodels

import com.example.data.models.Course
import kotlinx.coroutines.flow.update

class CourseUpdater(private val viewModel: CourseDetailViewModel) : (Course) -> Unit {
    override fun invoke(course: Course) {
        viewModel.course.update { course }
    }
}
