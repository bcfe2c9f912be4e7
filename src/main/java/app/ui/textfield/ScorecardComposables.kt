/*
 * Renders golf scorecards in Compose from three sources: a finished Round, a LiveScorecard with
 * its players, and a tournament leaderboard entry. Each entry point first maps its hole scores
 * into GSScore values and splits them into a front list of up to nine holes and a back list of the
 * rest. Those same lists then feed ScoreTotals for the OUT, IN and TOTAL summary and HoleScoreRow
 * for one ScoreBox per hole. LiveScorecard loops over its rounds and hands each one to
 * LiveRoundScores, pairing it with a player for the header. formatToPar turns a score-minus-par
 * difference into the label shown beside each total.
 */
package app.ui.textfield

import com.example.telvono.R
import com.example.telvono.models.LiveScore
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.StatsIcon
import app.ui.theme.LocalDimensions
import com.example.data.models.Round
import com.example.data.models.tms.TournamentLeaderboardScore
import com.example.telvono.models.LiveRound
import com.example.telvono.models.LiveScorecard

/**
 * Shows a finished Round as a header with the player's avatar and name plus an optional Stats
 * action, then the summary when showFront is true, then the front row, and the back row for rounds
 * of more than nine scores. scorecardID is only handed to the Stats action.
 */
@Composable
fun RoundScorecard(
    modifier: Modifier = Modifier,
    round: Round,
    scorecardID: String,
    navigate: (String) -> Unit,
    showFront: Boolean = false,
) {
    val scores = round.scores
    // Takes the first nine entries of scores in list order, not by hole number; a round of 18
    // scores yields nine front and nine back entries, and a round of 12 yields nine and three.
    val front = scores.take(9).map { GSScore().fromHoleScore(it) }
    val back = if (scores.size > 9) {
        scores.drop(9).map { GSScore().fromHoleScore(it) }
    } else {
        emptyList()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.large)
    ) {
        // Rebuilt on each recomposition, and it stays empty when advancedScoringResults is null.
        val actions = ArrayList<HeaderAction>()
        // The Stats action is offered only when advanced scoring results exist; it opens this
        // round's advanced statistics.
        if (round.advancedScoringResults != null) {
            actions.add(
                HeaderAction(
                    "Stats",
                    ButtonVariant.TRANSPARENT,
                    ButtonVariant.SECONDARY,
                    icon = StatsIcon,
                    onClick = AdvancedStatsAction(navigate, scorecardID, round)
                )
            )
        }
        SectionHeader(
            actions = actions,
            style = HeaderStyle.DIVIDER,
            fontWeight = FontWeight.Bold,
            content = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small)
                ) {
                    // The avatar source falls through avatar, then avatarUrl, then avatarRound; if
                    // all three are null, imageUrl is null and only the placeholder painter is
                    // supplied.
                    val avatar = round.user.avatar ?: round.user.avatarUrl ?: round.user.avatarRound
                    Avatar(
                        // placeholder avatar drawable
                        placeholder = painterResource(R.drawable.avatar_placeholder),
                        imageUrl = avatar,
                        size = AvatarSize.LARGE,
                        ratio = AvatarRatio.SQUARE,
                        shape = AvatarShape.CIRCLE
                    )
                    Text(
                        round.user.fullName,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        )
        // For rounds of nine or fewer scores, back is empty, which makes ScoreTotals show the
        // TOTAL column alone.
        if (showFront) {
            ScoreTotals(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh, MaterialTheme.shapes.extraSmall)
                    .padding(LocalDimensions.current.medium)
                    .fillMaxWidth(),
                front = front,
                back = back
            )
        }
        HoleScoreRow(
            scores = front
        )
        // Uses the same size test as back, so the second row appears only when back holds entries.
        if (scores.size > 9) {
            HoleScoreRow(
                scores = back
            )
        }
    }
}

/**
 * Stacks one LiveRoundScores block per round in liveScorecard.rounds, each followed by a divider,
 * with the matched player's avatar and name as that block's header. padding is applied to every
 * round block rather than to the outer Column, and its default reads LocalDimensions at the call
 * site.
 */
@Composable
fun LiveScorecard(
    modifier: Modifier,
    liveScorecard: LiveScorecard,
    showFront: Boolean,
    padding: PaddingValues = PaddingValues(
        horizontal = LocalDimensions.current.large,
        vertical = LocalDimensions.current.extraLarge
    )
) {
    Column(
        modifier = modifier
    ) {
        for (round in liveScorecard.rounds) {
            // the player key wins over the team key, which wins over the user key
            var scoreId = round.userKey
            if (round.teamKey?.isNotBlank() == true) {
                scoreId = round.teamKey
            }
            if (round.playerKey?.isNotBlank() == true) {
                scoreId = round.playerKey
            }
            // The chosen key may match any of a player's three keys, and the first such player
            // wins; if none matches, livePlayer is null, so the header gets a null imageUrl and an
            // empty name.
            val livePlayer = liveScorecard.players.firstOrNull { it.playerKey == scoreId || it.userKey == scoreId || it.teamKey == scoreId }
            LiveRoundScores(
                modifier = Modifier.padding(padding),
                round = round,
                showFront = showFront,
                header = {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small)
                    ) {
                        Avatar(
                            // placeholder avatar drawable
                            placeholder = painterResource(R.drawable.avatar_placeholder),
                            imageUrl = livePlayer?.avatarUrl,
                            size = AvatarSize.LARGE,
                            ratio = AvatarRatio.SQUARE,
                            shape = AvatarShape.CIRCLE
                        )
                        Text(
                            livePlayer?.name ?: "",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                },
            )
            // A divider follows every round, the last one included.
            AppDivider()
        }
    }
}

/**
 * Lays out one equally weighted ScoreBox per GSScore, so a short row of three holes gets wider
 * boxes than a full row of nine. A box is highlighted only when highlightHole is non-null and
 * equals that score's hole number.
 */
@Composable
fun HoleScoreRow(
    modifier: Modifier = Modifier,
    scores: List<GSScore>,
    highlightHole: Int? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.extraSmall)
    ) {
        scores.forEach { score ->
            ScoreBox(
                modifier = Modifier.weight(1f),
                hole = score.hole,
                par = score.par,
                score = score.score,
                handicapStrokes = score.handicapStrokes,
                points = score.points,
                showNet = score.showNet,
                isHighlighted = highlightHole != null && highlightHole == score.hole
            )
        }
    }
}

/**
 * Shows a leaderboard entry from its round's nines: nines[0] becomes the front list, nines[1] the
 * back list, and any further nines are not read. When isOverride is true, NetTotalRow replaces
 * both the summary and the hole rows; otherwise ScoreTotals and the rows are drawn with
 * highlightHole passed to both rows.
 */
@Composable
fun TournamentLeaderboardRow(
    modifier: Modifier = Modifier,
    tournamentLeaderboardScore: TournamentLeaderboardScore,
    showPoints: Boolean = false,
    showHandicap: Boolean = false,
    displayName: String? = null,
    showNet: Boolean = false,
    highlightHole: Int = 0
) {
    val nines = tournamentLeaderboardScore.roundScore.nines
    // An empty nines list gives an empty front list, so the front row draws no boxes and
    // ScoreTotals shows a lone TOTAL of 0 labelled E.
    val front = if (nines.isNotEmpty()) {
        // Hole number, par and netScore go in positionally, so summary totals come from net
        // scores. Handicap strokes and points are passed only when their flags are set and are
        // null otherwise.
        nines[0].scores.map { leaderboardScore ->
            GSScore(
                leaderboardScore.number,
                leaderboardScore.par,
                leaderboardScore.netScore,
                if (showHandicap) leaderboardScore.handicapStrokes else null,
                if (showPoints) leaderboardScore.points else null,
                showNet
            )
        }
    } else {
        emptyList()
    }
    val back = if (nines.size > 1) {
        nines[1].scores.map { leaderboardScore ->
            GSScore(
                leaderboardScore.number,
                leaderboardScore.par,
                leaderboardScore.netScore,
                if (showHandicap) leaderboardScore.handicapStrokes else null,
                if (showPoints) leaderboardScore.points else null,
                showNet
            )
        }
    } else {
        emptyList()
    }

    // An explicit displayName overrides the entry's own, and the header is drawn only if the
    // chosen name is non-null and not blank.
    val displayNameToShow = displayName ?: tournamentLeaderboardScore.displayName

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.large)
    ) {
        if (displayNameToShow?.isNotBlank() == true) {
            SectionHeader(
                title = displayNameToShow,
                fontWeight = FontWeight.Bold
            )
        }
        // isOverride is nullable here, and both null and false take the hole-by-hole branch.
        if (tournamentLeaderboardScore.isOverride == true) {
            NetTotalRow(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh, MaterialTheme.shapes.extraSmall)
                    .padding(LocalDimensions.current.medium)
                    .fillMaxWidth(),
                total = tournamentLeaderboardScore.totalScore,
                netTotal = tournamentLeaderboardScore.netTotal
            )
        } else {

            ScoreTotals(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh, MaterialTheme.shapes.extraSmall)
                    .padding(LocalDimensions.current.medium)
                    .fillMaxWidth(),
                front = front,
                back = back
            )
            HoleScoreRow(
                scores = front,
                highlightHole = highlightHole
            )
            if (back.isNotEmpty()) {
                HoleScoreRow(scores = back, highlightHole = highlightHole)
            }
        }
    }
}

/**
 * Renders one LiveRound: the optional header slot, then the summary when showFront is true, then
 * the front row, plus a back row when there are more than nine scores. highlightHole is passed to
 * both rows.
 */
@Composable
fun LiveRoundScores(
    modifier: Modifier = Modifier,
    round: LiveRound,
    showFront: Boolean = false,
    highlightHole: Int? = null,
    header: @Composable (() -> Unit)? = null
) {
    // take(9) tolerates fewer than nine scores, so a round with only some holes posted shows
    // just those holes in the front row.
    val front =
        round.scores.take(9).map { liveScore -> GSScore().fromLiveScore(liveScore) }
    val back = if (round.scores.size > 9) {
        // GSScore() starts from its default values, and fromLiveScore copies hole, par and score
        // onto it, leaving its other fields at those defaults.
        round.scores.drop(9).map { liveScore -> GSScore().fromLiveScore(liveScore) }
    } else {
        emptyList()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.large)
    ) {
        if (header != null) {
            header()
        }
        if (showFront) {
            ScoreTotals(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh, MaterialTheme.shapes.extraSmall)
                    .padding(LocalDimensions.current.medium)
                    .fillMaxWidth(),
                front = front,
                back = back
            )
        }
        // The inner Column keeps the two hole rows together as one spaced group below the header
        // and summary.
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.large)
        ) {
            HoleScoreRow(
                scores = front,
                highlightHole = highlightHole
            )
            if (back.isNotEmpty()) {
                HoleScoreRow(scores = back, highlightHole = highlightHole)
            }
        }
    }
}

/**
 * Sums front and back separately and draws the OUT and IN columns, each followed by a divider,
 * only when back is non-empty; the TOTAL column is always drawn, centred when it stands alone.
 * Each figure is a score total shown beside its difference from the par of the same holes.
 */
@Composable
fun ScoreTotals(
    modifier: Modifier = Modifier,
    front: List<GSScore>,
    back: List<GSScore>,
) {
    // only holes that already have a score count towards totals and par
    val frontScored = front.filter { it.score > 0 }
    val backScored = back.filter { it.score > 0 }
    val frontTotal = frontScored.sumOf { it.score }
    val backTotal = backScored.sumOf { it.score }
    // Par is summed over scored holes only, so a partial round compares like with like: front
    // holes of par 4, 3 and 5 with scores 5, 3 and 0 give a total of 8 against par 7, shown as +1.
    val frontPar = frontScored.sumOf { it.par }
    val backPar = backScored.sumOf { it.par }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A card with only front holes therefore shows TOTAL alone, even though front holds the
        // scores it sums.
        if (back.isNotEmpty()) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(frontTotal.toString(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                    Text(formatToPar(frontTotal - frontPar), modifier = Modifier.alpha(0.7f), style = MaterialTheme.typography.labelLarge)
                }
                Text(
                    "OUT",
                    modifier = Modifier.alpha(0.7f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium.copy(letterSpacing = 1.5.sp)
                )
            }
            AppDivider(
                modifier = Modifier.height(48.dp).width(1.dp),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.25f),
                orientation = DividerOrientation.VERTICAL
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(backTotal.toString(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                    Text(formatToPar(backTotal - backPar), modifier = Modifier.alpha(0.7f), style = MaterialTheme.typography.labelLarge)
                }
                Text(
                    "IN",
                    modifier = Modifier.alpha(0.7f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium.copy(letterSpacing = 1.5.sp)
                )
            }
            AppDivider(
                modifier = Modifier.height(48.dp).width(1.dp),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.25f),
                orientation = DividerOrientation.VERTICAL
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (back.isEmpty()) Alignment.CenterHorizontally else Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.extraSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text((frontTotal + backTotal).toString(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                Text(
                    formatToPar(frontTotal + backTotal - frontPar - backPar),
                    modifier = Modifier.alpha(0.7f),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Text(
                "TOTAL",
                modifier = Modifier.alpha(0.7f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium.copy(letterSpacing = 1.5.sp)
            )
        }
    }
}

/**
 * Shows an override result as one centred TOTAL column: total is printed as given, and netTotal
 * becomes the to-par label beside it.
 */
@Composable
fun NetTotalRow(
    modifier: Modifier = Modifier,
    total: String,
    netTotal: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.extraSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(total, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                // A netTotal that does not parse as an Int falls back to 0 and shows as E; "-3"
                // shows as -3 and "2" as +2.
                Text(
                    formatToPar(netTotal.toIntOrNull() ?: 0),
                    modifier = Modifier.alpha(0.7f),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Text(
                "TOTAL",
                modifier = Modifier.alpha(0.7f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium.copy(letterSpacing = 1.5.sp)
            )
        }
    }
}

/**
 * Marks over-par values with a plus sign, even par as E, and under-par values with the minus sign
 * that toString already gives; for example, 3 gives +3, 0 gives E and -2 gives -2.
 */
fun formatToPar(toPar: Int): String {
    return if (toPar > 0) {
        "+$toPar"
    } else if (toPar == 0) {
        "E"
    } else {
        "$toPar"
    }
}

/** Hole, par and score of a live score, as fromHoleScore takes them from a HoleScore. */
fun GSScore.fromLiveScore(score: LiveScore): GSScore = copy(
    hole = score.hole,
    par = score.par,
    score = score.score,
)
