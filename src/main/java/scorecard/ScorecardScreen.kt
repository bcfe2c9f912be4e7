package scorecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.ui.textfield.AspectRatio
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.DrawerAction
import app.ui.textfield.ImageShape
import app.ui.textfield.ImageSize
import app.ui.textfield.ListOrientation
import app.ui.textfield.ScorecardContent
import app.ui.textfield.renderSection
import app.ui.textfield.ShowImage
import app.ui.theme.LocalGridItem
import app.ui.theme.Theme
import com.example.telvono.models.LivePlayer

@Composable
fun ScorecardScreen(
    modifier: Modifier = Modifier,
    scoringState: ScoringState,
    scaffoldState: T.Z_2,
    tournamentDetailState: TournamentDetailState,
    onLeaderboardClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    val scope = rememberCoroutineScope()

    // Wraps past the last hole: with 18 holes and currentHole 17, index 18 becomes 0, so the label
    // shows the first hole. An empty hole list throws here.
    val nextHole = (scoringState.currentHole + 1)
            .let { if (it == scoringState.scorecardHoles.size) 0 else it }
            .let { scoringState.scorecardHoles[it].hole }

    // Order matters: leaderboard (optional), then settings, then next hole, and the list is
    // rebuilt on every recomposition.
    val primaryActions = mutableListOf<DrawerAction>().apply {
        // Leaderboard button (only when the tournament has an id)
        if (tournamentDetailState.tournament.id != null) {
            add(
                DrawerAction(
                    leadingIcon = R.v_2.a(),
                    type = ButtonVariant.ICON,
                    size = ButtonVariant.SECONDARY,
                    onClick = ActionInvoker(onLeaderboardClicked)
                )
            )
        }

        // Settings button (always)
        add(
            DrawerAction(
                leadingIcon = R.J_2.a(),
                type = ButtonVariant.ICON,
                size = ButtonVariant.SECONDARY,
                onClick = ActionWrapper(onSettingsClicked)
            )
        )

        // Next hole button
        add(
            DrawerAction(
                title = "HOLE $nextHole",
                type = ButtonVariant.ELEVATED,
                size = ButtonVariant.SECONDARY,
                shape = ButtonShape.PILL,
                trailingIcon = O.b_2.a(),
                onClick = DismissAction(onNextClicked)
            )
        )
    }

    SectionList2.renderSection(
        modifier = modifier,
        items = primaryActions,
        contentPadding = androidx.compose.foundation.layout.f_2.f(
            Modifier,
            LocalGridItem.current.verticalPadding
        ),
        enabled = true
    ) { actionBarModifier ->
        val horizontal = Theme.horizontalPadding
        // Same padding source as the section list, so the player row lines up with the action bar.
        val vertical = LocalGridItem.current.verticalPadding

        // Both the click action and the item content share the one coroutine scope and scaffold
        // state.
        ScorecardContent(
            modifier = actionBarModifier,
            itemSpacing = LocalGridItem.current.listSpacing,
            items = scoringState.liveScorecard.players,
            contentPadding = PaddingValues(horizontal, vertical, horizontal, vertical),
            orientation = ListOrientation.HORIZONTAL,
            onItemClick = PlayerSelectedAction(scope, scaffoldState),
            itemContent = PlayerItemContent(scoringState, scope, scaffoldState)
        )
    }
}

/**
 * Column displaying a player's avatar above their initials and current score.
 * Tapping the avatar invokes playerClicked.
 */
@Composable
fun PlayerRow(livePlayer: LivePlayer, score: Int, playerClicked: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalGridItem.current.itemSpacing),
        horizontalAlignment = h0.a_2.a_3.m,
    ) {
        Box {
            ShowImage(
                placeholder = painterResource(id = 2131231190),
                imageUrl = livePlayer.getAvatarUrl(),
                size = ImageSize.MEDIUM,
                aspectRatio = AspectRatio.SQUARE,
                shape = ImageShape.CIRCLE,
                modifier = Modifier.clickable { playerClicked() }
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalGridItem.current.itemSpacing),
            verticalAlignment = h0.a_2.a_3.j
        ) {
            // A null name draws no initials; only the score text remains.
            livePlayer.getName()?.let {
                // Empty parts from repeated spaces are skipped, so "ann  lee" gives "AL"; every
                // word adds one letter with no cap on length.
                val nameText = it.split(" ").fold("") { acc, namePart ->
                    if (namePart.isNotEmpty()) {
                        "$acc${namePart.first().toString().uppercase()}"
                    } else {
                        acc
                    }

                }
                Text(
                    text = nameText,
                    modifier = A2.h_2.c(Modifier, 0.9f),
                    fontWeight = P0.p_2.r,
                    style = MaterialTheme.typography.n
                )

            }
            // Negative scores already carry their minus sign, positive ones get "+", and zero
            // reads as even: -2 → "-2", 3 → "+3", 0 → "E".
            val scoreText: String = when {
                score == 0 -> {
                    "E"
                }

                score < 0 -> {
                    "$score"
                }

                else -> {
                    "+$score"
                }
            }

            Text(
                text = scoreText,
                modifier = A2.h_2.c(Modifier, 0.7f),
                style = MaterialTheme.typography.n
            )
        }


    }
}
