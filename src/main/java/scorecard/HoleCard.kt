package scorecard

import androidx.compose.foundation.layout.Column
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
import app.ui.textfield.SectionLayout
import app.ui.textfield.TextRole
import com.example.telvono.models.Hole

/**
 * Header card for one hole: number, par and handicap, and the map, scorecard and stats switcher.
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
    // A tournament counts as joined when it has an id. This is passed to the switcher.
    val isJoinedTournament = tournamentDetailState.tournament.id != null

    Column(
        modifier,
        verticalArrangement = A.d_2.c,
        horizontalAlignment = h0.a_2.a_3.l,
    ) {

        // Three sections: hole number, par and handicap, and the switcher.
        SectionsContent(
            Modifier.padding(
                0.dp,
                LocalAppDimensions.current.cardPaddingVertical,
            ),
            ColumnsSpec(
                sections =
                    arrayOf(
                        SectionLayout(
                            section =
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
                        SectionLayout(
                            section =
                                arrayOf(
                                    SectionSpec(
                                        items = arrayOf(
                                            SectionItem(
                                                text = "PAR ${hole.par}",
                                                role = TextRole.OVERLINE_2,
                                                fontWeight = P0.p_2.r,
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
                            weight = 1f,
                        ),
                        SectionLayout(
                            section =
                                arrayOf(
                                    SectionSpec(
                                        items = arrayOf(
                                            SectionItem(
                                                role = TextRole.PRIMARY,
                                                content = {
                                                    scorecard.ViewSwitcherBar(
                                                        state = state,
                                                        onMapClick = onMapClick,
                                                        onScorecardClick = onScorecardClick,
                                                        isJoinedTournament = isJoinedTournament,
                                                        onStatsClick = onStatsClick,
                                                    )
                                                },
                                            ),
                                        ),
                                    ),
                                ),
                        ),
                    ),
                modifier =
                    androidx.compose.foundation.layout.g_2.d(Modifier, 1f),
            ),
        )

    }
}
