/*
 * Holds ready-made composable lambdas: an empty one, a back chevron icon, and a header body for
 * animated visibility blocks. The chevron vector sits in a private field shared by every call. It
 * is built on the first composition that shows it and reused after that.
 */
package app.ui.textfield

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import app.ui.theme.appDimensions

object IconComposables {
    /** A no-op composable content. */
    val EmptyPreviewContent: @Composable () -> Unit = {}

    /**
     * Null until ChevronLeftIconContent first runs; after that it keeps the built vector for all
     * later calls.
     */
    private var chevronLeftIcon: ImageVector? = null

    /**
     * Shows a ChevronLeft icon described as "Back".
     * The icon vector is built once and reused afterwards.
     */
    val ChevronLeftIconContent: @Composable () -> Unit = {
        // Lazily build the vector icon instance when first requested.
        if (chevronLeftIcon == null) {
            // The builder runs only while the field is null. The !! below relies on this branch
            // having set it.
            chevronLeftIcon = ImageVector.Builder(
                name = "Filled.ChevronLeft",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // One closed path in the 24 by 24 viewport traces the left-pointing chevron and
                // fills it with solid black.
                addPath(
                    pathData = kotlin.collections.listOf(
                        PathNode.MoveTo(15.41f, 7.41f),
                        PathNode.LineTo(14.0f, 6.0f),
                        PathNode.RelativeLineTo(-6.0f, 6.0f),
                        PathNode.RelativeLineTo(6.0f, 6.0f),
                        PathNode.RelativeLineTo(1.41f, -1.41f),
                        PathNode.LineTo(10.83f, 12.0f),
                        PathNode.Close
                    ),
                    fill = SolidColor(Color.Black)
                )
            }.build()
        }

        Icon(
            imageVector = chevronLeftIcon!!,
            contentDescription = "Back"
        )
    }

    /**
     * Composable content for AnimatedVisibility that renders the text header.
     */
    val AnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        TextHeader(modifier = Modifier.padding(appDimensions().headerPadding).fillMaxSize())
    }
}
