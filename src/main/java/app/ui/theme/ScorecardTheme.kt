package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme's spacing tokens under the name the scorecard's bottom bar reads them by. */
val Theme: Dimensions
    /**
     * Read during composition, so it returns whatever Dimensions the nearest AppTheme provides, or
     * the defaults when no AppTheme is above.
     */
    @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
