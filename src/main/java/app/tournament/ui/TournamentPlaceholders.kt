/*
 * Holds a shared placeholder text asking the user to join a tournament with a live-scoring code.
 */
package app.tournament.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object TournamentPlaceholders {
    val joinHintLambda: @Composable () -> Unit = @Composable {
        Text(
            "Join a tournament with your live-scoring code.",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
