/*
 * Holds a crop rectangle's integer position and size, plus its minimum and maximum offsets.
 */
package app.profile.imagecrop

import androidx.compose.ui.geometry.Offset

data class CroppedImageDimensions(
    val x: Int,
    val y: Int,
    val height: Int,
    val width: Int,
    val minOffset: Offset,
    val maxOffset: Offset
)
