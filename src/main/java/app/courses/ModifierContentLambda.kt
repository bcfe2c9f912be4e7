/*
 * Draws the no-location-permission content, adding horizontal and vertical padding taken from the
 * theme to the caller's modifier.
 */
package app.courses

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.round.ui.NoLocationPermission
import app.ui.theme.AppDimensions
import app.ui.theme.AppTheme

internal object ModifierContentLambda { @Composable operator fun invoke (modifier: Modifier) {
// Because padding is chained after the caller's modifier, it applies inside any size or background
// the caller set; the horizontal value comes from AppTheme and the vertical value from
// AppDimensions.
NoLocationPermission(modifier = 
modifier.padding(horizontal = AppTheme.current.horizontalPadding, vertical = AppDimensions.current.verticalPadding))
                    }
}
