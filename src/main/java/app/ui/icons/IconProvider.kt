package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons the screens name by what they stand for. */
object IconProvider {
    /**
     * The filled Material Settings icon, read once when the object is first used.
     */
    val settings: ImageVector = Icons.Filled.Settings
}
