package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** Icons of the notification rows that have no drawable: a friend request, a new friendship, any other. */
@Composable
fun friendshipIcon(): Painter = rememberVectorPainter(Icons.Filled.PersonAdd)

/**
 * A new friendship. The painter is remembered, so these must be called from composition.
 */
@Composable
fun friendshipActionIcon(): Painter = rememberVectorPainter(Icons.Filled.People)

/**
 * Any other notification kind.
 */
@Composable
fun defaultIcon(): Painter = rememberVectorPainter(Icons.Filled.Notifications)
