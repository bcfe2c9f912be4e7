package scorecard

import com.example.data.models.Tee
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Delegates to TeeInfoRow; a null tee shows nothing.
 */
@Composable
fun SettingsSectionContent(
    tee: Tee?,
    enabled: Boolean,
    icon: ImageVector
) {
    tee?.let { showTeeInfo(it, enabled, icon) }
}
