/*
 * Map type choices, each pairing a display label with its Maps Compose MapType.
 */
package scorecard

import com.google.maps.android.compose.MapType

enum class MapStyle(val label: String, val style: MapType) {
    SATELLITE("Satellite", MapType.SATELLITE),
    NORMAL("Normal", MapType.NORMAL);
}
