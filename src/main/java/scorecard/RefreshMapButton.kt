/*
 * Draws a full-width elevated "Refresh Map" button with a refresh icon. Its click handler is a
 * CourseVectorEventSender built from the map state and the round-action callback.
 */
package scorecard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cached
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.actions.RoundAction
import app.golf.state.MapState
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant

@Composable
fun RefreshMapButton(mapState: MapState, onRefresh: Function1<RoundAction, Unit>) {
    ButtonByVariant(
        modifier = Modifier.fillMaxWidth(1f),
        text = "Refresh Map",
        variant = ButtonVariant.ELEVATED,
        leadingIcon = rememberVectorPainter(Icons.Filled.Cached),
        onClick = CourseVectorEventSender(mapState, onRefresh),
    )
}
