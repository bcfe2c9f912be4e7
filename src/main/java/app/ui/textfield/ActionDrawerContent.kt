/*
 * Renders lists of DrawerAction as buttons in a row, a column or an adaptive grid, and lays out a
 * screen that stacks a header, a divider or progress bar, a body and a collapsible action drawer.
 * Each layout passes the same action fields to ButtonByVariant: title, click handler, variant,
 * enabled flag and icons. Padding and spacing come from LocalAppDimensions. ActionDrawerNav keeps
 * no state of its own. Its flags come from the caller, and a change to loading, collapsed or
 * expanded recomposes only the part that depends on it.
 */
package app.ui.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.theme.LocalAppDimensions

/**
 * Gives every action the same share of the row width through weight 1f. With three actions, each
 * button gets a third of what is left after the padding and the two gaps. A long list squeezes the
 * buttons rather than wrapping them.
 */
@Composable
internal fun ActionDrawerRow(actionDrawer:List<DrawerAction>){
        Row(modifier= Modifier.padding(LocalAppDimensions.current.padding).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement= Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing)){
            actionDrawer.forEach { action ->
                ButtonByVariant(
                    title = action.title,
                    onClick = action.onClick,
                    type = action.type,
                    enabled = action.enabled,
                    leadingIcon = action.leadingIcon,
                    trailingIcon = action.trailingIcon,
                    modifier = Modifier.weight(1f)
                )
            }
        }
}

/**
 * Stacks the actions top to bottom, with each button stretched to the column's full width. An
 * empty list yields only the padded, empty column.
 */
@Composable
internal fun ActionDrawerColumn(actionDrawer:List<DrawerAction>){
        Column(modifier=Modifier.padding(LocalAppDimensions.current.padding).fillMaxWidth(), horizontalAlignment = Alignment.Start, verticalArrangement= Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing)){
            actionDrawer.forEach { action ->
                ButtonByVariant(
                    title = action.title,
                    onClick = action.onClick,
                    type = action.type,
                    enabled = action.enabled,
                    leadingIcon = action.leadingIcon,
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = action.trailingIcon
                )
            }
        }
}
/**
 * Lays the actions out lazily, so only the visible buttons are composed. Ignoring spacing, 300 dp
 * of width fits two columns and 299 dp fits only one.
 */
@Composable
internal fun ActionDrawerGrid(actionDrawer:List<DrawerAction>){
     // Columns of at least 150 dp, as many as fit the width.
     LazyVerticalGrid(
        columns =  GridCells.Adaptive(150.dp), modifier=Modifier.fillMaxWidth(), contentPadding=PaddingValues(LocalAppDimensions.current.padding), verticalArrangement= Arrangement.Top, horizontalArrangement= Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing)
    ) {
        // No key is given, so each cell is identified by its index in the list.
        items(actionDrawer){
            item ->
            ButtonByVariant(title = item.title, onClick=item.onClick, type=item.type, enabled=item.enabled, leadingIcon=item.leadingIcon, trailingIcon=item.trailingIcon)
        }
    }
}

/**
 * Defaults are computed in parameter order. expanded is true once actions or drawerActions is
 * non-empty, and items joins actions followed by drawerActions. Passing only items leaves expanded
 * false unless it is also set, so the drawer stays hidden.
 */
@Composable
internal fun ActionDrawerNav(
    modifier: Modifier = Modifier,
    navController: NavController,
    onBack: (() -> Unit)? = null,
    title: String = "",
    actions: List<DrawerAction> = emptyList(),
    drawerActions: List<DrawerAction> = emptyList(),
    showBackButton: Boolean = true,
    loading: Boolean = false,
    expanded: Boolean = actions.isNotEmpty() || drawerActions.isNotEmpty(),
    collapsed: Boolean = false,
    items: List<DrawerAction> = actions + drawerActions,
    sectionItems: List<DrawerAction> = emptyList(),
    orientation: ButtonOrientation = ButtonOrientation.VERTICAL,
    content: @Composable () -> Unit = IconComposables.EmptyPreviewContent
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Row 1: back button and title, followed by the section items
        renderSection(
            modifier = Modifier.padding(LocalAppDimensions.current.padding),
            items = sectionItems,
            labelFontWeight = FontWeight.Bold,
            prefix = {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement= Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing)){
                    // Calls onBack when it is given and otherwise pops the navigation back stack,
                    // so a caller's onBack fully replaces the default navigation.
                    if (showBackButton) ButtonByVariant(type= ButtonVariant.ICON, size= ButtonRole.PRIMARY, content = { IconComposables.ChevronLeftIconContent() }, onClick= { if (onBack != null) onBack() else navController.popBackStack() })
                    Text(
                        text = title,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
        )

        // Divider below the header, a progress bar in its place while a request runs
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth()) else AppDivider()
        // Custom content, swapped out while collapsed; it takes the height left above the drawer
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Both AnimatedVisibility blocks share this box, so during a toggle the outgoing and
            // incoming layers cross-fade on top of each other at TopStart.
            androidx.compose.animation.AnimatedVisibility(
                visible = collapsed,
                enter = fadeIn(),
                exit = fadeOut(),
                content = IconComposables.AnimatedVisibilityContent
            )
            // content leaves composition once its fade-out ends, so any state it holds with
            // remember is lost while collapsed.
            androidx.compose.animation.AnimatedVisibility(
                visible = !collapsed,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                content()
            }
        }
        // Collapsible action drawer
        AnimatedVisibility(
            visible = expanded && items.isNotEmpty(),
            enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
            exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
        ) {
            // The drawer appears only when expanded is true and items is non-empty, and it slides
            // down from its top edge. Surface puts the theme's surface colour behind the buttons.
            Surface {
                ActionDrawerItems(orientation = orientation, items = items)
            }
        }
    }
}
