/*
 * Lists the leaderboard time windows. Each pairs a key, the constant's name in lower case, with a
 * human-readable label.
 */
package app.telvono.viewmodels

enum class LeaderboardTimeRange(val key: String, val label: String) {
    LAST_1("last_1", "Last Round"),
    LAST_5("last_5", "Last 5 Rounds"),
    LAST_10("last_10", "Last 10 Rounds"),
    LAST_20("last_20", "Last 20 Rounds"),
    LAST_YEAR("last_year", "Last Year"),
    THIS_YEAR("this_year", "This Year"),
    ALL_TIME("all_time", "All Rounds")
}
