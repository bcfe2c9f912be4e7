/*
 * Shows an image clipped to a chosen shape, sized from a fixed table of steps and held to a
 * width-to-height ratio. ShowImage builds one modifier chain on the caller's modifier by calling
 * imageShape, then applySize, then applyRatio, and adds a click handler last. A supplied painter
 * is drawn directly. Without one, the image is loaded from imageUrl, and placeholder is used only
 * when that load fails.
 */
package app.ui.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.roundedImageShape
import app.ui.theme.squareImageShape
import coil.compose.AsyncImage

@Composable
fun ShowImage(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    placeholder: Painter? = null,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    imageUrl: String = "https://api.vendor.example/images/powered_by_vendor.jpg",
    size: ImageSize = ImageSize.LARGE,
    ratio: AspectRatio = AspectRatio.WIDE,
    shape: ImageShape = ImageShape.ROUNDED,
    borderWidth: Dp = 2.dp, // Default border thickness
    borderColor: Color = MaterialTheme.colorScheme.outlineVariant, // Default border color
    onClick: (() -> Unit)? = null
) {
    // Shape and border come before size and ratio in the chain, so they are drawn over the box
    // that those later modifiers measure.
    val shapeMod = modifier.imageShape(shape, borderWidth, borderColor)
    val sizeModifier = shapeMod.applySize(size)
    val ratioModifier = sizeModifier.applyRatio(ratio)
    // Without onClick no clickable modifier is added, so the image takes no clicks.
    val clickMod = if (onClick != null) Modifier.clickable { onClick.invoke() } else Modifier
    val finalModifier = ratioModifier.then(clickMod)

    // A given painter always wins; imageUrl and placeholder matter only when painter is null.
    if (painter != null) {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = finalModifier,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    } else {
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = finalModifier,
            // Shown when the image cannot be loaded
            error = placeholder,
            contentScale = contentScale
        )
    }
}

/**
 * Maps an ImageSize to a square size by its ordinal. FULL_WIDTH leaves the modifier unchanged, so
 * the caller's modifier sets the width.
 */
@Composable
fun Modifier.applySize(size: ImageSize): Modifier {
    return if (size == ImageSize.FULL_WIDTH) {
        this
    } else {
        // Sizes follow the declaration order of ImageSize
        val dp = when (size.ordinal) {
            // For example, the fourth declared size has ordinal 3 and gives size(56.dp) for both
            // width and height; any ordinal past 6 gets 0.dp.
            0 -> 16.dp
            1 -> 24.dp
            2 -> 36.dp
            3 -> 56.dp
            4 -> 84.dp
            5 -> 120.dp
            6 -> 180.dp
            else -> 0.dp
        }
        this.size(dp)
    }
}

/**
 * UNDEFINED (0f) is skipped because Compose's aspectRatio rejects a ratio that is not above zero.
 * For example, WIDE's 2f makes the width twice the height.
 */
@Composable
fun Modifier.applyRatio(ratio: AspectRatio): Modifier {
    return if (ratio != AspectRatio.UNDEFINED) {
        aspectRatio(ratio.ratio)
    } else {
        this
    }
}

/**
 * Clips to the outline of the chosen shape, and for CIRCLE and ROUNDED also draws a border along
 * that same outline. It reads MaterialTheme shapes, which needs a composable context.
 */
@Composable
fun Modifier.imageShape(
    shape: ImageShape,
    borderWidth: Dp,
    color: Color
): Modifier {
    return when (shape) {
        ImageShape.CIRCLE -> {
            this
                .clip(CircleShape)
                .border(borderWidth, color, CircleShape)
        }

        // SQUARE only clips, so borderWidth and color have no effect here.
        ImageShape.SQUARE -> this.clip(MaterialTheme.shapes.squareImageShape)
        ImageShape.ROUNDED -> this
            .clip(MaterialTheme.shapes.roundedImageShape)
            .border(borderWidth, color, MaterialTheme.shapes.roundedImageShape)
    }
}
