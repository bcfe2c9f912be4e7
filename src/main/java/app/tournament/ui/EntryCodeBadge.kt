/*
 * Renders a team's entry code as an outlined, secondary-toned pill button with a chip icon.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonVariant
import chips.ChipIcons
import com.example.telvono.models.TournamentTeam

@Composable
fun EntryCodeBadge(
    team: TournamentTeam
) {
    // A null entry code shows an empty label.
    ButtonByVariant(
        text = team.entryCode ?: "",
        variant = ButtonVariant.OUTLINED,
        tone = ButtonVariant.SECONDARY,
        leadingIcon = ChipIcons(),
        shape = ButtonShape.PILL,
    )
}
