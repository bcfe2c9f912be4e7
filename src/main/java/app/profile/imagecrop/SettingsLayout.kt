package app.profile.imagecrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavController
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ProfileMenuItem

/**
 * A settings row that opens something: the menu row without the label handed back.
 */
@Composable
fun ListRow(label: String, icon: ImageVector? = null, onClick: () -> Unit) {
    // Only the icon, label and click are passed on. Every other setting of ProfileMenuItem keeps
    // its default.
    ProfileMenuItem(icon = icon, label = label, onClick = { onClick() })
}

/**
 * A settings page: back button and title above the page's content.
 */
@Composable
fun StandardScaffold(navHostController: NavController, title: String, content: @Composable () -> Unit) {
    // Title and content pass through unchanged. The back button goes through the given controller.
    ActionDrawerNav(navController = navHostController, title = title, content = content)
}
