/*
 * Composable that renders a tournament's title section: like the header item, it builds a
 * TournamentSections columns spec from the tournament and shows it through SectionsContent.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import app.round.ui.TournamentSections
import app.ui.textfield.SectionsContent
import com.example.telvono.models.Tournament

@Composable
fun TournamentTitleItem(
    tournament: Tournament,
) {
    run {
        SectionsContent(
            columnsSpec = TournamentSections.from(tournament),
        )
    }
}
