/*
 * Two course actions, each carrying only a search string; their types tell them apart.
 */
package app.actions

sealed interface CourseAction {
    data class SetCourseSearch(val search: String): CourseAction

    data class SearchCourses(val search: String): CourseAction
}
