package app.telvono.viewmodels

/**
 * What the live round shows in its body: the map, the full scorecard or the statistics.
 */
enum class ScorecardView {
    MAP, SCORECARD, STATS
}
