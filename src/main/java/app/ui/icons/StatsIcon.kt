package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a scorecard's statistics action. */
val StatsIcon: ImageVector get() = Icons.Filled.BarChart
