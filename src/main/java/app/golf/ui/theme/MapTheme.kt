package app.golf.ui.theme

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Icon colour over satellite imagery, where the theme's primary colour is hard to see.
 */
val SatelliteIconColor = Color(0xFFFFFFFF)

/**
 * Map shapes come from the theme's Shapes, so distance cards follow a change to medium.
 */
object Dimen {
    /**
     * The shape of the map's distance cards.
     */
    fun shape(shapes: Shapes): Shape = shapes.medium
}
