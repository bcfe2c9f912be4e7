package app.courses

/** Builds a route from its prefix and an id, e.g. ("course_details/", 42) gives "course_details/42". */
object PathFormatter {
    /**
     * A null id appends the text "null", e.g. ("course_details/", null) gives
     * "course_details/null".
     */
    fun buildPath(prefix: String, id: Any?): String = prefix + id
}
