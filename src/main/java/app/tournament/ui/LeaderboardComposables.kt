/*
 * Turns leaderboard models into nested SectionItem, SectionSpec and SectionLayout arrays, which
 * SectionsContent draws through a ColumnsSpec. TeamScoreRow stacks a header and one bordered block
 * per team in a single column. PlayerScoreSummary lays out position, name, total, thru and
 * sometimes points columns side by side. SkinScoreRow shows hole, name and a score badge chosen
 * from the skin's score term. Each function only reads its arguments and theme values such as
 * LocalDimensions, so the output depends on nothing else.
 */
package app.tournament.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.ScoreType
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2 as SectionLayout
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.theme.LocalDimensions
import com.example.data.models.tms.TournamentLeaderboard
import com.example.data.models.tms.TournamentLeaderboardScore
import com.example.data.models.tms.TournamentLeaderboardSkin

/**
 * Builds a single column: a header spec with the bold match result and the thru label, then one
 * spec per entry of matchScores, in list order.
 */
@Composable
fun TeamScoreRow(
    modifier: Modifier = Modifier,
    tournamentLeaderboardScore: TournamentLeaderboardScore
) {
    val matchWinnerKey = tournamentLeaderboardScore.matchWinnerKey
    val matchScores = tournamentLeaderboardScore.matchScores
    // A thru of "F" shows "FINAL"; any other value is prefixed, so "12" becomes "THRU 12".
    val thru = if (tournamentLeaderboardScore.thru == "F") "FINAL" else "THRU " + tournamentLeaderboardScore.thru
    val header = SectionSpec(
        arrayOf(
            SectionItem(TextRole.HEADLINE_3, tournamentLeaderboardScore.matchResult, FontWeight.Bold),
            SectionItem(TextRole.OVERLINE_2, thru, weight = 0.7f)
        )
    )
    // One bordered block per team; the winning team gets a highlighted border and background.
    val teamBlocks = matchScores.mapIndexed { index, match ->
        val players = match.players.map { user ->
            SectionItem(view = { AbbreviatedUserRow(user).invoke() })
        }.toTypedArray()
        // A team is treated as the winner only when its teamKey equals matchWinnerKey, and then it
        // gets the secondary colour for the border plus a 0.15-alpha tint of the same colour
        // behind it. If no key matches, every block uses the outline border on a transparent
        // background.
        val blockModifier = if (index == 0) {
            Modifier
                .border(
                    2.dp,
                    if (match.teamKey == matchWinnerKey) MaterialTheme.colorScheme.secondary
                    else MaterialTheme.colorScheme.outline,
                    MaterialTheme.shapes.medium
                )
                .background(
                    if (match.teamKey == matchWinnerKey) MaterialTheme.colorScheme.secondary.copy(alpha = 0.15f)
                    else Color.Transparent,
                    MaterialTheme.shapes.medium
                )
        } else {
            Modifier
                .border(
                    2.dp,
                    if (match.teamKey == matchWinnerKey) MaterialTheme.colorScheme.secondary
                    else MaterialTheme.colorScheme.outline,
                    MaterialTheme.shapes.medium
                )
                .background(
                    if (match.teamKey == matchWinnerKey) MaterialTheme.colorScheme.secondary.copy(alpha = 0.15f)
                    else Color.Transparent,
                    MaterialTheme.shapes.medium
                )
        }
        // The order matters: fillMaxWidth comes first so the border and tint span the whole row,
        // and padding comes after them so the card padding sits inside the border.
        val sectionModifier = Modifier
            .fillMaxWidth()
            .then(blockModifier)
            .padding(LocalDimensions.current.cardPadding)
        val spacing = Arrangement.spacedBy(LocalDimensions.current.spacing)
        // Each team's players become one AbbreviatedUserRow item apiece, stacked vertically with
        // the theme spacing between them.
        SectionSpec(players, verticalArrangement = spacing, modifier = sectionModifier)
    }
    // arrayOf(header) + teamBlocks puts the header first, so a match with two teams yields three
    // specs in one column.
    SectionsContent(
        modifier,
        ColumnsSpec(arrayOf(SectionLayout(arrayOf(header) + teamBlocks)))
    )
}

/**
 * Adds columns in display order: position, name, TOTAL, THRU, then POINTS only for the two
 * point-based scoring systems.
 */
@Composable
fun PlayerScoreSummary(
    modifier: Modifier = Modifier,
    tournamentLeaderboardScore: TournamentLeaderboardScore,
    tournamentLeaderboard: TournamentLeaderboard
) {
    val columns = ArrayList<SectionLayout>()
    val position = SectionItem(
        TextRole.BODY_REGULAR,
        tournamentLeaderboardScore.displayPosition ?: "",
        weight = 0.7f
    )
    val teamName = SectionItem(
        TextRole.BODY_REGULAR,
        tournamentLeaderboardScore.teamName ?: "",
        weight = 0.7f
    )
    // Falls back from name to playerNames joined by a bare comma, so ["Ann","Bo"] becomes
    // "Ann,Bo", and then to an empty string.
    val name = SectionItem(
        TextRole.BODY,
        tournamentLeaderboardScore.name
            ?: tournamentLeaderboardScore.playerNames?.joinToString(",")
            ?: ""
    )
    val thruLabel = SectionItem(TextRole.OVERLINE_3, "THRU", weight = 0.7f)
    // A thru of "0" is shown as "-"; any other value is shown unchanged.
    val thru = SectionItem(
        TextRole.BODY,
        if (tournamentLeaderboardScore.thru != "0") tournamentLeaderboardScore.thru else "-"
    )
    val positionSpec = SectionSpec(arrayOf(position))
    val nameSpec = SectionSpec(arrayOf(name, teamName))
    val thruSpec = SectionSpec(arrayOf(thruLabel, thru), horizontalAlignment = Alignment.End)
    val positionColumn = SectionLayout(arrayOf(positionSpec))
    // Only the name column gets spacing = 1f; the other columns are built without it.
    val nameColumn = SectionLayout(arrayOf(nameSpec), spacing = 1f)
    val thruColumn = SectionLayout(arrayOf(thruSpec))
    columns.add(positionColumn)
    columns.add(nameColumn)

    // Net total relative to par: "+n" above, "E" at even, plain number below.
    val netTotal = tournamentLeaderboardScore.netTotal.toIntOrNull() ?: 0
    val total = if (netTotal >= 1) "+$netTotal" else if (netTotal == 0) "E" else netTotal.toString()
    columns.add(
        SectionLayout(
            arrayOf(
                SectionSpec(
                    arrayOf(
                        SectionItem(TextRole.OVERLINE_3, "TOTAL", weight = 0.7f),
                        SectionItem(TextRole.BODY, total)
                    ),
                    horizontalAlignment = Alignment.End
                )
            )
        )
    )
    // thruColumn is built earlier but added only here, so it appears after the TOTAL column.
    columns.add(thruColumn)

    // The comparison is exact and case-sensitive; any other scoring system leaves out the POINTS
    // column.
    if (tournamentLeaderboard.scoringSystem == "match_play" ||
        tournamentLeaderboard.scoringSystem == "stableford"
    ) {
        // totalScore is shown as it is, without the sign formatting applied to the net total.
        val points = tournamentLeaderboardScore.totalScore
        columns.add(
            SectionLayout(
                arrayOf(
                    SectionSpec(
                        arrayOf(
                            SectionItem(TextRole.OVERLINE_3, "POINTS", weight = 0.7f),
                            SectionItem(TextRole.BODY, points)
                        ),
                        horizontalAlignment = Alignment.End
                    )
                )
            )
        )
    }

    SectionsContent(modifier, ColumnsSpec(columns.toTypedArray()))
}

/**
 * Builds three columns: the centred hole label, the name, and a LeaderboardScoreItem3 badge styled
 * by the mapped score type.
 */
@Composable
fun SkinScoreRow(
    modifier: Modifier = Modifier,
    tournamentLeaderboardSkin: TournamentLeaderboardSkin
) {
    // Matching is exact, and any value not listed, such as "double" or unexpected text, falls
    // through to SCORE_DOUBLE.
    val scoreTerm = when (tournamentLeaderboardSkin.scoreTerm) {
        "birdie" -> ScoreType.SCORE_BIRDIE
        "par" -> ScoreType.SCORE_PAR
        "bogie" -> ScoreType.SCORE_BOGIE
        "eagle" -> ScoreType.SCORE_EAGLE
        else -> ScoreType.SCORE_DOUBLE
    }
    val hole = SectionItem(TextRole.BODY_REGULAR, "Hole " + tournamentLeaderboardSkin.hole, weight = 0.7f)
    val name = SectionItem(TextRole.BODY, tournamentLeaderboardSkin.name ?: "")
    val score = SectionItem(view = { LeaderboardScoreItem3(tournamentLeaderboardSkin, scoreTerm).invoke() })
    val holeSpec = SectionSpec(arrayOf(hole), horizontalAlignment = Alignment.CenterHorizontally)
    val nameSpec = SectionSpec(arrayOf(name))
    val scoreSpec = SectionSpec(arrayOf(score))
    val columns = ColumnsSpec(
        arrayOf(
            SectionLayout(arrayOf(holeSpec)),
            SectionLayout(arrayOf(nameSpec), spacing = 1f),
            SectionLayout(arrayOf(scoreSpec))
        )
    )
    // Padding is applied after fillMaxWidth, so the card padding is inset from the full row width.
    SectionsContent(
        modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.cardPadding),
        columns
    )
}
