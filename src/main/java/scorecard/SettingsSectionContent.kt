package scorecard

import com.example.data.models.Tee
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Delegates to TeeInfoRow; tee may be null and is passed through unchecked.
 */
@Composable
fun SettingsSectionContent(
    tee: Tee?,
    enabled: Boolean,
    icon: Painter
) {
    showTeeInfo(tee, enabled, icon)
}
