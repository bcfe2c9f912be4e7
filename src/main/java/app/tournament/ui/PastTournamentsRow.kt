package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.textfield.ListOrientation
import app.components.lazyLoadingList
import app.golf.state.TournamentState
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import com.example.telvono.models.Tournament

/**
 * Horizontal lazy list of past tournaments, laid out like the active row.
 */
class PastTournamentsRow(
    val state: TournamentState,
    val onTournamentClick: (Tournament) -> Unit,
    val index: Int,
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.A()
        } else {
            val list = state.pastTournamentList
            val orientation = ListOrientation.HORIZONTAL
            val spacing = AppTheme.dimensions(composer).itemSpacing
            val horizontalPadding = (composer.m(AppTheme.LocalDimensions) as Dimensions).horizontalPadding
            val vertical = 0f
            // Only horizontal padding is used, so the cards line up with the screen margin.
            val contentPadding = A.k0_2(horizontalPadding, vertical, horizontalPadding, vertical)
            val itemContent = TournamentScreenComposables.pastTournamentItem
            // Moves the caller's changed bits into the slot of the click callback
            val flags = (index shl 18 and 0x70000000) or 0x6001000
            lazyLoadingList(
                null,
                spacing,
                false,
                list,
                null,
                null,
                null,
                contentPadding,
                orientation,
                onTournamentClick,
                null,
                null,
                false,
                itemContent,
                composer,
                flags,
                3072,
                7285,
            )
        }
    }
}
