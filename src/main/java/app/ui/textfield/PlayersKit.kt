package app.ui.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/**
 * ActionDrawerNav as the scorecard's Players page calls it: scaffoldPadding pads the page,
 * showCancel shows the back button, and secondaryActions follow actions in the drawer. A topBar is
 * drawn above the content and a fab over its bottom end.
 */
@Composable
internal fun ActionDrawerNav(
    scaffoldPadding: PaddingValues?,
    navController: NavController,
    topBar: (@Composable () -> Unit)?,
    title: String,
    showCancel: Boolean,
    actions: List<DrawerAction>,
    secondaryActions: List<DrawerAction>,
    fab: (@Composable () -> Unit)?,
    content: @Composable () -> Unit
) = ActionDrawerNav(
    modifier = if (scaffoldPadding != null) Modifier.padding(scaffoldPadding) else Modifier,
    navController = navController,
    title = title,
    actions = actions,
    drawerActions = secondaryActions,
    showBackButton = showCancel
) {
    Box {
        Column {
            // A null topBar adds nothing, so content starts at the top of the page.
            topBar?.invoke()
            content()
        }
        // The fab is aligned inside the outer Box, not the Column. It floats over the bottom end
        // of the content instead of taking a row of its own.
        if (fab != null) Box(Modifier.align(Alignment.BottomEnd)) { fab() }
    }
}

/**
 * One section row as the scorecard's player lists give it: the header above the sections, the
 * modifier and padding around them.
 */
@Composable
fun SectionsContent(
    modifier: Modifier?,
    sections: ColumnsSpec,
    paddingValues: PaddingValues?,
    headerContent: (@Composable () -> Unit)?,
) = Column(modifier = (modifier ?: Modifier).padding(paddingValues ?: PaddingValues())) {
    // headerContent sits inside the padding, above the sections. A null header leaves only the
    // sections.
    headerContent?.invoke()
    SectionsContent(columnsSpec = sections)
}

/** The items of one row (a ColumnsSpec) laid out as a section row. */
@Composable
fun ItemList(items: ColumnsSpec) = SectionsContent(columnsSpec = items)

/** A row of a list: its content centred vertically. */
@Composable
fun ListRow(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) { content() }
