package tee

/**
 * Which holes of a course are played: all 18, the front nine or the back nine, as 0-based hole
 * indexes into the course's hole list.
 */
enum class TeeOption(val holes: List<Int>) {
    /**
     * The indexes are 0-based: BACK's 9..17 are holes 10 through 18.
     */
    ALL((0..17).toList()),
    FRONT((0..8).toList()),
    BACK((9..17).toList())
}
