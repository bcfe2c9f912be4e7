/*
 * Supplies a composable that renders a given tournament's TournamentHeaderItem inside a SizedCard.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import app.ui.textfield.SizedCard
import com.example.telvono.models.Tournament

internal object TournamentHeaderLambda {
    val instance: @Composable (Tournament) -> Unit = { tournament ->
        SizedCard {
            TournamentHeaderItem(tournament)
        }
    }
}
