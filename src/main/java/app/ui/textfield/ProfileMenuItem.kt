package app.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One row of the settings menu: an optional icon, the label and a chevron; a tap hands the label
 * to onClick.
 */
@Composable
fun ProfileMenuItem(
    icon: ImageVector? = null,
    label: String,
    onClick: (String) -> Unit
) {
    // The whole row is the tap target. Both icons have null descriptions, so accessibility
    // services read only the label. A null icon leaves out the leading slot.
    ListItem(
        modifier = Modifier.clickable { onClick(label) },
        leadingContent = icon?.let { { Icon(it, contentDescription = null) } },
        headlineContent = { Text(label) },
        trailingContent = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) }
    )
}
