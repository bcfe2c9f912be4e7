/*
 * Shows a tournament's status as an outlined pill badge, with an icon only for registered
 * tournaments.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonVariant
import com.example.telvono.models.Tournament
import status.RegisteredIcon

@Composable
fun TournamentStatusBadge(
    tournament: Tournament
) {
    // Determine status text based on tournament state
    val statusText = when {
        // Checks run in order, so a registered tournament that is happening now reads "Happening
        // Now".
        tournament.happeningNow -> "Happening Now"
        tournament.alreadyRegistered -> "Registered"
        tournament.registrationClosed -> "Registration Closed"
        else -> "Registration Open"
    }
    
    // The icon follows alreadyRegistered alone, so it also appears beside "Happening Now".
    val statusIcon = if (tournament.alreadyRegistered) {
        RegisteredIcon()
    } else {
        null
    }

    ButtonByVariant(
        text = statusText,
        variant = ButtonVariant.OUTLINED,
        tone = ButtonVariant.SECONDARY,
        leadingIcon = statusIcon,
        shape = ButtonShape.PILL
    )
}
