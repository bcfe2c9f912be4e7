/*
 * Width-to-height ratios for images; applyRatio skips UNDEFINED's 0f.
 */
package app.ui.textfield

enum class AspectRatio(val ratio: Float) {
    SQUARE(1f),
    WIDE(2f),
    ULTRA_WIDE(4f),
    UNDEFINED(0f)
}
