package app.ui.textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController

// The kit under the names and parameter names the user pages (app/courses UserDetails,
// ProfileScreen, RoundsScreenHost, RoundsContentLambda) call it by; each draws through the kit's
// own component.

/** A page width for SectionContainer: the card sizes. */
typealias ContainerWidth = CardSize

/** Where SectionContainer places its content: the section alignments. */
typealias ContainerAlignment = SectionAlignment

/**
 * A user page's drawer: [actions] are shown while [isFriend] (a friend request is pending) and
 * enabled only when [hasActions], laid out by [actionLayout].
 */
@Composable
internal fun ActionDrawerNav(
    navController: NavController,
    title: String,
    isFriend: Boolean,
    hasActions: Boolean,
    actions: List<DrawerAction>,
    actionLayout: ButtonOrientation,
    content: @Composable () -> Unit
) = ActionDrawerNav(
    navController = navController,
    title = title,
    actions = actions.map {
        // Each action is copied with enabled forced to false when hasActions is false, and an
        // action already disabled stays disabled. The arguments are positional, so their order
        // must match DrawerAction's constructor.
        DrawerAction(it.title, it.type, it.size, it.shape, it.enabled && hasActions, it.leadingIcon, it.trailingIcon, it.color, it.onClick)
    },
    expanded = isFriend,
    orientation = actionLayout,
    content = content
)

/**
 * A button drawn as [variant] when given, else as [style]; [color] (or [style] beside a [variant])
 * names its tone, and SECONDARY, the tone these callers give, is the button's own colour. The label
 * is [text] after [icon], or [content].
 */
@Composable
fun ButtonByVariant(
    modifier: Modifier = Modifier,
    text: String = "",
    variant: ButtonVariant? = null,
    style: ButtonVariant,
    color: ButtonVariant = ButtonVariant.SECONDARY,
    icon: ImageVector? = null,
    onClick: () -> Unit = {},
    content: (@Composable RowScope.() -> Unit)? = null
) = ButtonByVariant(
    onClick = onClick,
    modifier = modifier,
    text = text,
    type = variant ?: style,
    leadingIcon = icon?.let { rememberVectorPainter(it) },
    content = content
)

/** A section [width] wide placed by [alignment]; [content] receives the width modifier. */
@Composable
fun SectionContainer(
    modifier: Modifier = Modifier,
    width: ContainerWidth = CardSize.AUTO,
    alignment: ContainerAlignment = SectionAlignment.TOP,
    content: @Composable (Modifier) -> Unit
) = AdaptiveScaffold(modifier, cardSize = width, alignment = alignment, content = content)

/** The columns of [layout] side by side, with [footer] under them. */
@Composable
fun SectionsContent(modifier: Modifier = Modifier, layout: ColumnsSpec, footer: @Composable () -> Unit = {}) {
    // The Column gets no modifier. modifier goes to the inner SectionsContent only, so padding or
    // size from the caller never reaches footer.
    Column {
        SectionsContent(modifier, columnsSpec = layout)
        // footer comes after every column of the row, below the tallest one, outside the caller's
        // modifier.
        footer()
    }
}

/** The columns of one SectionsContent row, left to right. */
fun SectionsLayout(vararg columns: SectionLayout2): ColumnsSpec = ColumnsSpec(arrayOf(*columns))

/** One column of a SectionsContent row holding [section], placed by [alignment]; [weight] is its share of the row. */
fun SectionSpec(section: SectionSpec, alignment: Alignment.Horizontal, weight: Float): SectionLayout2 =
    SectionLayout2(arrayOf(section), horizontalAlignment = alignment, spacing = weight)

/** One section's [items], stacked top to bottom and placed by [alignment]. */
fun ColumnsSpec(vararg items: SectionItem, alignment: Alignment.Horizontal): SectionSpec =
    SectionSpec(arrayOf(*items), horizontalAlignment = alignment)

/** A link row titled [title]; a tap hands [route] to [onClick]. */
@Composable
fun AppBar(modifier: Modifier = Modifier, title: String = "", route: String, onClick: (String) -> Unit) =
    AppBar(modifier, title, value = route, onValueChange = onClick)

/** A card sized by [cardShape] around [cardContent]. */
@Composable
fun SizedCard(modifier: Modifier = Modifier, cardShape: CardSize, cardContent: @Composable () -> Unit) =
    SizedCard(modifier, size = cardShape, content = cardContent)
