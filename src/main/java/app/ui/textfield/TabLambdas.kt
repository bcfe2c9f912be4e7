/*
 * Composable slot values for a tab row: two no-op slots and three LazyItemScope items, each
 * drawing a medium square avatar with a circular indicator from one bitmap resource.
 */
package app.ui.textfield

import com.example.telvono.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource

/**
 * Takes a Modifier and emits nothing.
 */
@JvmField
internal val modifierItem: @Composable (Modifier) -> Unit = { _ ->
    // no-op placeholder
}

@JvmField
internal val tabPlaceholder: @Composable () -> Unit = {
    // no-op placeholder
}

// Items shown by LazyRowContent, all with the same image resource
@JvmField
internal val circleTabItem: @Composable LazyItemScope.() -> Unit = {
    Avatar(
        Modifier,
        ImageBitmap.imageResource(R.drawable.avatar_placeholder),
        size = AvatarSize.MEDIUM,
        shape = AvatarShape.SQUARE,
        indicatorShape = AvatarIndicatorShape.CIRCLE
    )
}

/**
 * Identical to circleTabItem and added second by LazyRowContent; imageResource decodes a raster
 * bitmap, so the drawable cannot be a vector.
 */
@JvmField
internal val circleTabItemAlt: @Composable LazyItemScope.() -> Unit = {
    Avatar(
        Modifier,
        ImageBitmap.imageResource(R.drawable.avatar_placeholder),
        size = AvatarSize.MEDIUM,
        shape = AvatarShape.SQUARE,
        indicatorShape = AvatarIndicatorShape.CIRCLE
    )
}

/**
 * The third item that LazyRowContent adds, showing the same avatar as the other two.
 */
@JvmField
internal val circleTabItemSecond: @Composable LazyItemScope.() -> Unit = {
    Avatar(
        Modifier,
        ImageBitmap.imageResource(R.drawable.avatar_placeholder),
        size = AvatarSize.MEDIUM,
        shape = AvatarShape.SQUARE,
        indicatorShape = AvatarIndicatorShape.CIRCLE
    )
}
