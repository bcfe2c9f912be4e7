package app.telvono.viewmodels

/**
 * What a mark on the map is; LiveScoreDaoImpl stores it by name and maps by ordinal, so the
 * order stays SHOT, SEARCH, OPTION.
 */
enum class ShotType {
    /**
     * Inserting or reordering constants shifts ordinals and misreads stored marks.
     */
    SHOT,
    SEARCH,
    OPTION
}
