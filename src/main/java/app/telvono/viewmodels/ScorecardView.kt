package app.telvono.viewmodels

/**
 * Which body the live scorecard shows: the map, the full scorecard or the statistics. Saved by name
 * (preference scorecard_view) and read back with valueOf.
 */
enum class ScorecardView {
    /**
     * Renaming a constant breaks valueOf for names already saved.
     */
    MAP,
    SCORECARD,
    STATS
}
