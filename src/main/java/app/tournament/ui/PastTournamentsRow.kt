/*
 * Shows past tournaments from state.pastTournamentList as a horizontal lazy list. It uses the same
 * theme spacing and start and end padding as the active row. Each entry is drawn by
 * tournamentItemLambda, and a tap goes to onTournamentClick.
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
fun PastTournamentsRow(
    state: TournamentState,
    onTournamentClick: (Tournament) -> Unit,
    index: Int = 0,
    modifier: Modifier = Modifier,
) {
            // The list is passed as it is held in state; unlike the active row, no toList()
            // conversion is made.
            val list = state.pastTournamentList
            val orientation = ListOrientation.HORIZONTAL
            val spacing = AppTheme.dimensions.itemSpacing
            val horizontalPadding = AppTheme.LocalDimensions.current.horizontalPadding
            val vertical = 0.dp

            // Only horizontal padding is set, on the start and end sides; top and bottom are 0.dp,
            // so the row adds no height of its own.
            val contentPadding = PaddingValues(horizontalPadding, vertical, horizontalPadding, vertical)
            // This row uses tournamentItemLambda, where the active row uses
            // tournamentHeaderLambda.
            val itemContent = TournamentComposables3.tournamentItemLambda
            lazyLoadingList(
                spacing = spacing,
                items = list,
                contentPadding = contentPadding,
                orientation = orientation,
                onItemClick = onTournamentClick,
                itemContent = itemContent,
            )
}
