/*
 * Supplies a composable that renders a given tournament's TournamentTitleItem inside a SizedCard,
 * in the same way as TournamentHeaderLambda.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import app.ui.textfield.SizedCard
import com.example.telvono.models.Tournament

internal object TournamentItemLambda {
    val instance: @Composable (Tournament) -> Unit = { tournament ->
        SizedCard {
            TournamentTitleItem(tournament)
        }
    }
}
