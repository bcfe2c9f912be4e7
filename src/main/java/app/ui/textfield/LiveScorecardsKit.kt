package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController

/*
 * The kit under the other names and parameter names that the live scorecard cards, the scorecard
 * list and the home pieces call it with.
 */

/** [SectionsContent] with its columns given as [layout]. */
@Composable
fun SectionsContent(modifier: Modifier = Modifier, layout: ColumnsSpec) =
    SectionsContent(modifier = modifier, columnsSpec = layout)

/** One column. */
fun ColumnsSpec(column: SectionLayout2): ColumnsSpec = ColumnsSpec(arrayOf(column))

/** A column of [sections] spaced by [arrangement]. */
fun SectionLayout(sections: Array<SectionSpec>, arrangement: Arrangement.Vertical): SectionLayout2 =
    SectionLayout2(sections = sections, verticalArrangement = arrangement)

/** A section whose items are spaced by [arrangement]. */
fun SectionSpec(arrangement: Arrangement.Vertical, modifier: Modifier = Modifier, items: Array<SectionItem>): SectionSpec =
    SectionSpec(verticalArrangement = arrangement, modifier = modifier, items = items)

/** A text item in the font weight [color]. */
fun SectionItem(
    role: TextRole = TextRole.PRIMARY,
    text: String = "",
    color: FontWeight?,
    alpha: Float = 1f,
    maxLines: Int = Int.MAX_VALUE
): SectionItem = SectionItem(role = role, text = text, textStyle = color, alpha = alpha, maxLines = maxLines)

/** An item that shows [content]. */
fun SectionItem(role: TextRole = TextRole.PRIMARY, content: @Composable () -> Unit): SectionItem =
    SectionItem(role = role, leftContent = content)

/** A card of [size] with [images] filling it and [topContent] drawn over them. */
@Composable
fun SectionsScreenLayout(
    modifier: Modifier = Modifier,
    size: CardSize = CardSize.AUTO,
    images: @Composable (Modifier) -> Unit = {},
    topContent: @Composable (Modifier) -> Unit = {}
) {
    // modifier and size go to the card itself, not to the images or topContent inside it.
    SizedCard(modifier = modifier, size = size) {
        Box {
            // matchParentSize takes the Box's size only after topContent is measured. The images
            // therefore never enlarge the card; topContent alone sets its size.
            images(Modifier.matchParentSize())
            // Drawn second, topContent sits above the images. It gets a plain Modifier, so placing
            // it inside the card is left to the caller.
            topContent(Modifier)
        }
    }
}

/** [lazyLoadingList] laid out in [direction], each item drawn by [content]. */
@Composable
fun <T> lazyLoadingList(
    modifier: Modifier = Modifier,
    spacing: Dp,
    items: List<T>,
    direction: ListOrientation,
    contentPaddingValues: PaddingValues,
    content: @Composable (T) -> Unit
) = lazyLoadingList(
    modifier = modifier,
    spacing = spacing,
    items = items,
    orientation = direction,
    contentPadding = contentPaddingValues,
    itemContent = content
)

/**
 * [lazyLoadingList] whose rows are drawn by [previewTemplate] and open through [onItemAction];
 * [content] is the empty slot. The list holds every row at once, so [endReached] asks for no more.
 */
@Composable
fun <T> lazyLoadingList(
    modifier: Modifier = Modifier,
    items: List<T>,
    onItemAction: (T) -> Unit,
    content: @Composable () -> Unit,
    endReached: Boolean,
    previewTemplate: @Composable (T) -> Unit
) = lazyLoadingList(
    modifier = modifier,
    items = items,
    onItemClick = onItemAction,
    emptyContent = content,
    itemContent = previewTemplate
)

/** [ValidatedTextField] with its label as [sheetContent] and [bottomHint] under it. */
@Composable
fun ValidatedTextField(title: String, value: String, sheetContent: @Composable () -> Unit, bottomHint: String) =
    ValidatedTextField(title = title, text = value, label = sheetContent, supportingText = bottomHint)

/** Opens the notifications list. */
class NavigateToNotificationsAction(val navController: NavController) : () -> Unit {
    // Every call pushes a new "notifications" entry with default options. Repeated taps stack
    // entries, and back pops them one at a time.
    override fun invoke() {
        navController.navigate("notifications")
    }
}

/** The notifications button's icon. */
val ButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Notifications, contentDescription = "notifications")
}
