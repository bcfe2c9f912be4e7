/*
 * Builds the lazy-list item lambda for a tournament list. For each index it looks up the
 * tournament and draws TournamentItemMapper's list-item spec inside a full-width, padded,
 * clickable Box. It then draws orientedLayout below that Box.
 */
package app.tournament.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.textfield.SectionsContent
import app.ui.textfield.orientedLayout
import app.round.ui.TournamentItemMapper
import app.ui.theme.AppTheme
import com.example.telvono.models.Tournament

fun TournamentItemContent(tournaments: List<Tournament>, onTournamentClick: (Tournament) -> Unit): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    run {
        // The lambda captures the list given here, so the index must be within that list's bounds.
        val tournament = tournaments[index]

        Box(
            modifier = Modifier
                .clickable { onTournamentClick.invoke(tournament) }
                .fillMaxWidth()
                .padding(AppTheme.dimens.horizontalPadding)
        ) {
            SectionsContent(columnsSpec = TournamentItemMapper.toListItem(tournament))
        }
        orientedLayout()
    }
}
