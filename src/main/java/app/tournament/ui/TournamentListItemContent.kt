package app.tournament.ui

import android.content.Context
import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import app.golf.state.TournamentState
import app.round.ui.TournamentList
import app.scorecard.StateCollectors
import app.ui.theme.AppTheme
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.CardSize
import app.ui.textfield.SectionAlignment
import B.b_2
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.Tournament
import com.example.telvono.models.TournamentRound

@Composable
fun app.tournament.ui.TournamentListItemContent(
    state: TournamentState,
    onTournamentClick: (Tournament) -> Unit,
    context: Context,
    onSelectUrl: (String) -> Unit,
    onRetry: () -> Unit
) {
    // The live list is shown only when some tournament is happening now; otherwise a centred join
    // prompt with retry is shown.
    if (state.happeningNowTournaments.isNotEmpty()) {
        TournamentList(
            tournaments = state.happeningNowTournaments,
            onTournamentClick = { onTournamentClick(it) },
            onScorecardClick = { liveScorecard: LiveScorecard, round: TournamentRound, tournament: Tournament ->
                StateCollectors.openLiveScorecard(
                    context,
                    tournament.id ?: "",
                    liveScorecard,
                    round.id ?: ""
                )
            },
            onSelectUrl = onSelectUrl,
            cardSize = CardSize.MEDIUM
        )
    } else {
        // The small card size and centre alignment apply only to the empty-state prompt.
        AdaptiveScaffold(
            cardSize = CardSize.SMALL,
            alignment = SectionAlignment.CENTER
        ) { modifier ->
            TournamentJoinPrompt.JoinPrompt(
                onRetry = onRetry, modifier = modifier.g(
                    AppTheme.spacing.horizontal,
                    AppTheme.LocalDimensions.current.vertical
                )
            )
        }
    }
}
