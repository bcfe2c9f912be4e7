package app.telvono

import androidx.compose.ui.graphics.Color

/**
 * Colours of the course shapes drawn on the map: tee boxes, the selected hole, and the base and
 * selected colours used over satellite imagery.
 */
object MapColors {
    /**
     * Each colour has full alpha, so shapes drawn in it are opaque.
     */
    val tee = Color(0xFFE0E0E0)
    val primary = Color(0xFF2E7D32)
    val satelliteBase = Color(0xFFFFFFFF)
    val satelliteSelected = Color(0xFFF9A825)
}
