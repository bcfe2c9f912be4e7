package app.ui.textfield

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController

/*
 * The kit's components under the parameter names the tournament pages (sponsors, team, player)
 * call them with; each hands on to the kit's own component.
 */

/** The drawer page; [shouldShowFab] is the pages' loading flag (requests in flight). */
@Composable
internal fun ActionDrawerNav(
    navController: NavController,
    title: String = "",
    shouldShowFab: Boolean,
    content: @Composable () -> Unit
) = ActionDrawerNav(navController = navController, title = title, loading = shouldShowFab, content = content)

/**
 * No loading flag is passed here, so this form never shows a progress bar through its own
 * arguments.
 */
@Composable
internal fun ActionDrawerNav(
    navigationController: NavController,
    title: String = "",
    content: @Composable () -> Unit
) = ActionDrawerNav(navController = navigationController, title = title, content = content)

/** The drawer page titled [label], with a progress bar while [progressIndicator] is set. */
@Composable
internal fun ActionDrawerNav(
    modifier: Modifier = Modifier,
    navController: NavController,
    label: String,
    progressIndicator: Boolean,
    content: @Composable () -> Unit
) = ActionDrawerNav(modifier = modifier, navController = navController, title = label, loading = progressIndicator, content = content)

/**
 * A page with a back button and [title], its [actions] laid out by [actionLayout] under the
 * content; with [hasNotifications] the header carries a bell that opens the notifications.
 */
@Composable
fun PageScaffold(
    navController: NavController,
    title: String = "",
    showBack: Boolean = true,
    hasNotifications: Boolean = false,
    actions: List<DrawerAction> = emptyList(),
    actionLayout: ButtonOrientation = ButtonOrientation.VERTICAL,
    content: @Composable () -> Unit
) {
    // The bell is built even when hasNotifications is false; only sectionItems decides whether it
    // is shown. Each tap pushes a notifications entry.
    val bell = DrawerAction(type = ButtonVariant.ICON, leadingIcon = rememberVectorPainter(Icons.Filled.Notifications)) {
        navController.navigate("notifications")
    }
    // The bell goes into sectionItems, not actions, so it is never laid out with the action
    // buttons by actionLayout.
    ActionDrawerNav(
        navController = navController,
        title = title,
        showBackButton = showBack,
        actions = actions,
        sectionItems = if (hasNotifications) listOf(bell) else emptyList(),
        orientation = actionLayout,
        content = content
    )
}

/** A form whose validity is reported to [formValid] and [formInvalid]. */
@Composable
fun renderForm(
    modifier: Modifier = Modifier,
    sections: SectionList,
    formInvalid: () -> Unit,
    formValid: () -> Unit
) = renderForm(modifier = modifier, sections = sections, onInvalid = formInvalid, onValid = formValid)

/** An item drawn by [customContent]. */
fun SectionItem(customContent: @Composable () -> Unit) = SectionItem(view = customContent)

/** A text item in the [style] role; [color] is the text's font weight. */
fun SectionItem(style: TextRole, text: String, color: FontWeight?) = SectionItem(type = style, text = text, textStyle = color)

/** The sections of [columns] spread over [columnCount] columns side by side, in turn. */
fun ColumnsSpec(columns: Array<SectionLayout2>, columnCount: Int): ColumnsSpec {
    // Column boundaries are dropped: every section is flattened in order, then dealt out in turn.
    // With 5 sections and columnCount 2, column 0 gets sections 0, 2 and 4, and column 1 gets 1
    // and 3.
    val sections = columns.flatMap { it.sections.toList() }
    // A columnCount of 0 yields an empty ColumnsSpec, because the filter never runs. A negative
    // count throws. Only the sections are carried over; each new SectionLayout2 takes its other
    // settings from its defaults.
    return ColumnsSpec(Array(columnCount) { column ->
        SectionLayout2(sections.filterIndexed { index, _ -> index % columnCount == column }.toTypedArray())
    })
}

/**
 * Unlike the kit's own EmptyList, this form takes the definition first and modifier second.
 */
@Composable
fun EmptyList(emptyDefinition: GSEmptyListDefinition, modifier: Modifier = Modifier) =
    EmptyList(modifier = modifier, definition = emptyDefinition)

/**
 * This is a positional form: label, style and onAction map to title, type and onClick.
 */
fun DrawerAction(label: String, style: ButtonVariant, onAction: () -> Unit) =
    DrawerAction(title = label, type = style, onClick = onAction)

/** A list of [items] drawn by [viewHolder]; a tap hands the item to [clickAction], no items shows [emptyList]. */
@Composable
fun <T> lazyLoadingList(
    items: List<T>,
    emptyList: @Composable () -> Unit,
    viewHolder: @Composable (T) -> Unit,
    clickAction: (T) -> Unit
) = lazyLoadingList(items = items, emptyContent = emptyList, onItemClick = clickAction, itemContent = viewHolder)

/** The image at [photoUrl] (or [imageUrl]) in [imageSize] and [aspectRatio]. */
@Composable
fun ShowImage(
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    photoUrl: String? = null,
    imageUrl: String? = photoUrl,
    imageSize: ImageSize,
    aspectRatio: AspectRatio
) = ShowImage(modifier = modifier, contentScale = contentScale, imageUrl = imageUrl.orEmpty(), size = imageSize, ratio = aspectRatio)

/** How wide an [AdvancedImage] is drawn: the image sizes. */
typealias AdvancedImageDescription = ImageSize

/** The image at [url] in the size [contentDescription] names and [aspectRatio]. */
@Composable
fun AdvancedImage(url: String?, contentDescription: AdvancedImageDescription, aspectRatio: AspectRatio) =
    ShowImage(imageUrl = url.orEmpty(), size = contentDescription, ratio = aspectRatio)

/** A badge: a button of [variant] whose label is drawn in the [tone] colour; tapping does nothing unless [onClick] is given. */
@Composable
fun ButtonByVariant(
    text: String,
    variant: ButtonVariant,
    tone: ButtonVariant,
    modifier: Modifier = Modifier,
    leadingIcon: Painter? = null,
    shape: ButtonShape = ButtonShape.NORMAL,
    onClick: () -> Unit = {}
) {
    // tone decides only the label colour; variant still decides the button's form. PRIMARY and
    // NORMAL map to primary, CANCEL to error, and every other value to secondary.
    val color: Color = when (tone) {
        ButtonVariant.PRIMARY, ButtonVariant.NORMAL -> MaterialTheme.colorScheme.primary
        ButtonVariant.CANCEL -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.secondary
    }
    ButtonByVariant(onClick = onClick, modifier = modifier, text = text, variant = variant, shape = shape, color = color, leadingIcon = leadingIcon)
}

/** A row titled [text] with [icon] at its end; a tap calls [onIconClick]. */
@Composable
fun AppBar(icon: ImageVector, text: String, onIconClick: (String) -> Unit) =
    AppBar(title = text, navigationIcon = icon, onValueChange = onIconClick)

/** Icons of the kit's rows by their role. */
object AppIcon {
    // The icon is auto-mirrored, so the arrow flips in right-to-left layouts.
    val BackIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
}
