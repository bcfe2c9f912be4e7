package scorecard

import com.example.data.models.Tee
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Delegates to TeeInfoRow; tee may be null and is passed through unchecked.
 */
@Composable
fun SettingsSectionContent(
    tee: Tee?,
    enabled: Boolean,
    icon: ImageVector
) {
    showTeeInfo(tee!!, enabled, icon)
}
