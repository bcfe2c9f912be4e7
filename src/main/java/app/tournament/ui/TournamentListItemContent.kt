/*
 * Shows the tournaments happening now as a medium-size card list, or a join prompt when there are
 * none. Tournament clicks and URL selections go straight to the caller's callbacks. A scorecard
 * tap opens the live scorecard through StateCollectors, using the given context.
 */
package app.tournament.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import app.golf.state.TournamentState
import app.round.ui.TournamentList
import util.StateCollectors
import app.ui.theme.AppTheme
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.CardSize
import app.ui.textfield.SectionAlignment
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.Tournament
import com.example.telvono.models.TournamentRound

@Composable
fun TournamentListItemContent(
    state: TournamentState,
    onTournamentClick: (Tournament) -> Unit,
    context: Context,
    onSelectUrl: (String) -> Unit,
    onRetry: () -> Unit
) {
    // An empty happeningNowTournaments list shows the join prompt in place of an empty list.
    if (state.happeningNowTournaments.isNotEmpty()) {
        // If a tournament or round id is missing, an empty string is passed to openLiveScorecard
        // in its place.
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
        // The join button calls onRetry. The prompt sits in a small, centered card, padded with
        // the theme's horizontal and vertical spacing.
        AdaptiveScaffold(
            cardSize = CardSize.SMALL,
            alignment = SectionAlignment.CENTER
        ) { modifier ->
            JoinPrompt(
                joinClicked = onRetry, modifier = modifier.padding(
                    AppTheme.spacing.horizontalPadding,
                    AppTheme.LocalDimensions.current.verticalPadding
                )
            )
        }
    }
}
