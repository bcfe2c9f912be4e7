/*
 * Shows the current user's active tournaments as a horizontal lazy list. The items come from
 * state, and the spacing and side padding come from the theme dimensions. Each entry is drawn by
 * the shared tournamentHeaderLambda, and a tap is passed straight to onTournamentClick.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.ui.textfield.ListOrientation
import app.ui.textfield.lazyLoadingList
import app.golf.state.TournamentState
import app.ui.theme.AppTheme
import com.example.telvono.models.Tournament

@Composable
fun ActiveTournamentsRow(
    state: TournamentState,
    onTournamentClick: (Tournament) -> Unit,
    index: Int = 0,
    modifier: Modifier = Modifier,
) {
            // toList() turns activeTournaments into the List that lazyLoadingList takes as items.
            // It is read fresh on each recomposition.
            val list = state.currentUser.activeTournaments.toList()
            val orientation = ListOrientation.HORIZONTAL
            val spacing = AppTheme.dimensions.itemSpacing
            val horizontalPadding = AppTheme.LocalDimensions.current.horizontalPadding
            val vertical = 0.dp
            // The padding is horizontalPadding on the start and end sides and 0.dp on the top and
            // bottom, so it adds no vertical space around the row.
            val contentPadding = PaddingValues(horizontalPadding, vertical, horizontalPadding, vertical)
            val itemContent = TournamentComposables3.tournamentHeaderLambda
            lazyLoadingList(
                spacing = spacing,
                items = list,
                contentPadding = contentPadding,
                orientation = orientation,
                onItemClick = onTournamentClick,
                itemContent = itemContent,
            )
}
