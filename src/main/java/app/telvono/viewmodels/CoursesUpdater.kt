/*
 * Replaces UserStore's course list with each list it receives, ignoring the previous value.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.Course
import kotlinx.coroutines.flow.update

object CoursesUpdater : (List<Course>) -> Unit {
    override fun invoke(courses: List<Course>) {
        UserStore.courses.update { courses }
    }
}
