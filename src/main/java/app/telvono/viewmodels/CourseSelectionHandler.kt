/*
 * Handles a chosen course for ScorecardSettingsViewModel by clearing its isSubmitting flag and
 * then storing the course.
 */
package app.telvono.viewmodels

import com.example.data.models.Course

class CourseSelectionHandler(private val owner: ScorecardSettingsViewModel) :
    (com.example.data.models.Course) -> Unit {
    override fun invoke(course: Course) {
        owner.isSubmitting.value = false
        owner.course.value = course
    }

}
