/*
 * Turns tournaments into card content and lays the cards out in a horizontal list.
 * TournamentSections builds the text columns that both the explore-list mapper and each card use.
 * Each card then adds one button for every round that has a matching live scorecard on the
 * tournament's team. TournamentList wraps each card in a clickable column and passes its callbacks
 * through to the cards.
 */
package app.round.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.CardSize
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.SizedCard
import app.ui.textfield.TextRole
import app.ui.theme.AppTheme
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.Tournament
import com.example.telvono.models.TournamentRound

/** The text of a tournament card: name, start date and the first course. */
object TournamentSections {
    /**
     * One column holding one section of three lines. The facility line is empty when the
     * tournament has no facilities.
     */
    fun from(tournament: Tournament): ColumnsSpec = ColumnsSpec(
        columns = arrayOf(
            SectionLayout2(
                sections = arrayOf(
                    SectionSpec(
                        items = arrayOf(
                            SectionItem(type = TextRole.BODY, text = tournament.name),
                            SectionItem(type = TextRole.BODY_REGULAR, text = tournament.startAt.toString("MMM d, yyyy")),
                            SectionItem(type = TextRole.BODY_REGULAR, text = tournament.facilities.firstOrNull()?.name ?: "")
                        )
                    )
                )
            )
        )
    )
}

/** A tournament as a row of the explore list. */
object TournamentItemMapper {
    /**
     * Reuses the card's text, so the explore row and the card show the same fields.
     */
    fun toListItem(tournament: Tournament): ColumnsSpec = TournamentSections.from(tournament)
}

/**
 * A tournament's card: its sections, then each live round that the user's team scores on a live
 * scorecard, which [onSelect] opens.
 */
@Composable
fun TournamentListItem(
    tournament: Tournament,
    onSelect: (LiveScorecard, TournamentRound, Tournament) -> Unit,
    navigate: (String) -> Unit,
    size: CardSize
) {
    SizedCard(size = size) {
        Column {
            SectionsContent(columnsSpec = TournamentSections.from(tournament))
            // Rounds keep the tournament's order. Each round is matched to the first scorecard
            // whose tournamentRoundKey equals its id, and a round with no match is skipped with
            // continue, so it gets no button. For example, rounds 1, 2 and 3 with scorecards keyed
            // 2 and 3 give two buttons, one for round 2 and one for round 3.
            for (round in tournament.rounds) {
                val liveScorecard = tournament.team.liveTournamentScorecards
                    .firstOrNull { it.tournamentRoundKey == round.id } ?: continue
                // Each button captures its own scorecard and round, so a tap opens exactly that
                // round.
                ButtonByVariant(
                    text = "Open live scorecard",
                    variant = ButtonVariant.TONAL,
                    onClick = { onSelect(liveScorecard, round, tournament) }
                )
            }
        }
    }
}

/** Tournaments side by side, each a [TournamentListItem] that opens the tournament when tapped. */
@Composable
fun TournamentList(
    tournaments: List<Tournament>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onTournamentClick: (Tournament) -> Unit = {},
    onScorecardClick: (LiveScorecard, TournamentRound, Tournament) -> Unit = { _, _, _ -> },
    onSelectUrl: (String) -> Unit = {},
    cardSize: CardSize = CardSize.MEDIUM
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing)
    ) {
        // Each tournament's column takes taps anywhere on its card, while the scorecard buttons
        // inside handle their own taps through onScorecardClick.
        items(tournaments) { tournament ->
            Column(Modifier.clickable { onTournamentClick(tournament) }) {
                // onSelectUrl is passed as the card's navigate callback, and cardSize sets the
                // size of every card.
                TournamentListItem(tournament, onScorecardClick, onSelectUrl, cardSize)
            }
        }
    }
}
