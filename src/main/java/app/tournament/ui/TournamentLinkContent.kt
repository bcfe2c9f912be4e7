/*
 * Draws a full-width elevated button for a quick tournament action that navigates to the action's
 * route.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
fun TournamentLinkContent(
    state: QuickTournamentAction,
    onNavigate: (String) -> Unit
) {
    // Only the icon is given, as a remembered painter; a click passes state.route to onNavigate.
    ButtonByVariant(
        modifier = Modifier.fillMaxWidth(),
        variant = ButtonVariant.ELEVATED,
        leadingIcon = rememberVectorPainter(state.icon),
        onClick = {
            onNavigate(state.route)
        }
    )
}
