package app.tournament.ui

import androidx.compose.runtime.Composable
import app.round.ui.TournamentSections
import app.ui.textfield.SectionsContent
import com.example.telvono.models.Tournament

/**
 * Renders the section list header built from the given tournament.
 */
class TournamentHeaderItem(
    private val tournament: Tournament,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SectionsScreen.SectionsContent(
            header = TournamentSections.from(tournament),
        )
    }
}
