/*
 * Places the active-tournaments row inside a SectionLayout titled "My Tournaments". It passes
 * state, the click callback and index through unchanged.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.textfield.SectionLayout
import app.golf.state.TournamentState
import app.ui.theme.AppTheme
import com.example.telvono.models.Tournament

@Composable
fun ActiveTournamentsSection(
    state: TournamentState,
    onTournamentClick: (Tournament) -> Unit,
    index: Int = 0,
) {
            // padding(0.dp, sectionPadding) is padding(horizontal, vertical), so the section gets
            // space above and below only. The content lambda's Modifier argument becomes the row's
            // modifier.
            SectionLayout(
                Modifier.padding(
                    0.dp,
                    AppTheme.dimensions.sectionPadding,
                ),
                "My Tournaments",
                content = { ActiveTournamentsRow(state, onTournamentClick, index, it) },
            )
}
