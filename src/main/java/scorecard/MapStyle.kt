package scorecard

import A7.H_2

/**
 * Pairs a display label with the map style it selects.
 */
enum class MapStyle(val label: String, val style: H_2) {
    SATELLITE("Satellite", H_2.SATELLITE),
    NORMAL("Normal", H_2.NORMAL);
}
