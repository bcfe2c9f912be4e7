/*
 * Places the past-tournaments row inside a SectionLayout titled "Past Tournaments". It passes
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
fun PastTournamentsSection(
    state: TournamentState,
    onTournamentClick: (Tournament) -> Unit,
    index: Int = 0,
) {
            // padding(0.dp, sectionPadding) adds only top and bottom space. SectionLayout's
            // Modifier argument is handed to the row as its modifier.
            SectionLayout(
                Modifier.padding(
                    0.dp,
                    AppTheme.dimensions.sectionPadding,
                ),
                "Past Tournaments",
                content = { PastTournamentsRow(state, onTournamentClick, index, it) },
            )
}
