/*
 * Composable that renders a tournament's header as SectionsContent, using the columns spec that
 * TournamentSections builds from the tournament.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import app.round.ui.TournamentSections
import app.ui.textfield.SectionsContent
import com.example.telvono.models.Tournament

@Composable
fun TournamentHeaderItem(
    tournament: Tournament,
) {
    run {
        SectionsContent(
            columnsSpec = TournamentSections.from(tournament),
        )
    }
}
