/*
 * Holds the map display options; by default every flag is on except metric, and the map style is
 * Satellite.
 */
package scorecard

data class MapSettings(
    val metric: Boolean = false,
    val bunkers: Boolean = true,
    val fairways: Boolean = true,
    val greens: Boolean = true,
    val tees: Boolean = true,
    val mapLabels: Boolean = true,
    val outlines: Boolean = true,
    val advancedStatsWidget: Boolean = true,
    val mapStyle: String = "Satellite"
)
