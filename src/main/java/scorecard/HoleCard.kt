/*
 * Lays out the header for a single hole: its number, its par and handicap, and a bar for moving
 * between the map, the scorecard and stats. The map, scorecard and stats callbacks pass straight
 * to that bar. The card keeps no state of its own. The stats button is hidden whenever the
 * tournament state holds a current tournament with an id.
 */
package scorecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.golf.state.ScorecardSettingsState
import app.golf.state.TournamentDetailState
import app.ui.theme.LocalAppDimensions
import app.ui.textfield.SectionsContent
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.TextRole
import com.example.telvono.models.Hole

/**
 * state and hole default to newly built instances, so callers may leave them out; with the default
 * hole the labels show whatever Hole() holds.
 */
@Composable
fun HoleCard(
    modifier: Modifier = Modifier,
    state: ScorecardSettingsState = ScorecardSettingsState(),
    tournamentDetailState: TournamentDetailState,
    hole: Hole = Hole(),
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onStatsClick: () -> Unit,
    onMapClick: () -> Unit,
    onScorecardClick: () -> Unit,
) {
    // A non-null tournament id counts as a joined tournament, and this flag is the only input here
    // that hides the stats button.
    val isJoinedTournament = tournamentDetailState.currentTournament.id != null

    // The column has one child, so Top and Start only place the sections block inside the space
    // the caller's modifier gives.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // There are three columns, left to right. The first shows the hole number in display
        // style. The second stacks PAR and HDCP, both at alpha .7 with only PAR bold, and has
        // spacing 1f. The third holds the switcher bar, which is built and invoked at once each
        // time its slot composes, with changedBits fixed at 0. Vertical padding comes from
        // cardPaddingVertical, with none on the sides.
        SectionsContent(
            Modifier.padding(
                0.dp,
                LocalAppDimensions.current.cardPaddingVertical,
            ),
            ColumnsSpec(
                columns =
                    arrayOf(
                        SectionLayout2(
                            sections =
                                arrayOf(
                                    SectionSpec(
                                        items = arrayOf(
                                            SectionItem(
                                                text = hole.hole.toString(),
                                                role = TextRole.DISPLAY_SMALL,
                                            ),
                                        ),
                                    ),
                                ),
                        ),
                        SectionLayout2(
                            sections =
                                arrayOf(
                                    SectionSpec(
                                        items = arrayOf(
                                            SectionItem(
                                                text = "PAR ${hole.par}",
                                                role = TextRole.OVERLINE_2,
                                                textStyle = FontWeight.Bold,
                                                alpha = .7f,
                                            ),
                                            SectionItem(
                                                text = "HDCP ${hole.handicap}",
                                                role = TextRole.OVERLINE_2,
                                                alpha = .7f,
                                            ),
                                        ),
                                    ),
                                ),
                            spacing = 1f,
                        ),
                        SectionLayout2(
                            sections =
                                arrayOf(
                                    SectionSpec(
                                        items = arrayOf(
                                            SectionItem(
                                                role = TextRole.PRIMARY,
                                                view = {
                                                    scorecard.ViewSwitcherBar(
                                                        liveState = state,
                                                        onPrimaryClick = onMapClick,
                                                        changedBits = 0,
                                                        onSecondaryClick = onScorecardClick,
                                                        hideStatsButton = isJoinedTournament,
                                                        onStatsClick = onStatsClick,
                                                    )()
                                                },
                                            ),
                                        ),
                                    ),
                                ),
                        ),
                    ),
                modifier =
                    Modifier.fillMaxSize(1f),
            ),
        )

    }
}
