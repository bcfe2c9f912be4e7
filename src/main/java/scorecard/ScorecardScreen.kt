/*
 * Composes a scorecard section from two parts: a list of action buttons handed to renderSection,
 * and a horizontal strip of live players from scoringState drawn inside renderSection's content
 * lambda. The action list and the next-hole label are rebuilt from scoringState and
 * tournamentDetailState on every recomposition. One coroutine scope and the bottom-sheet scaffold
 * state are passed to the player click handler and row builder. PlayerRow draws one player as an
 * avatar above their initials and formatted score.
 */
package scorecard

import com.example.telvono.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.outlined.Leaderboard
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.ui.textfield.AspectRatio
import app.ui.textfield.ButtonRole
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

/**
 * The opt-in is required because BottomSheetScaffoldState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScorecardScreen(
    modifier: Modifier = Modifier,
    scoringState: ScoringState,
    scaffoldState: BottomSheetScaffoldState,
    tournamentDetailState: TournamentDetailState,
    onLeaderboardClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    // The scope is kept across recompositions and shared, with scaffoldState, by the click handler
    // and row builder of every player.
    val scope = rememberCoroutineScope()

    // Wraps to the first entry after the last: with 18 holes and currentHole 17, index 18 equals
    // size and becomes 0. currentHole must be a valid index of a non-empty scorecardHoles, or the
    // lookup throws.
    val nextHole = (scoringState.currentHole + 1)
            .let { if (it == scoringState.scorecardHoles.size) 0 else it }
            .let { scoringState.scorecardHoles[it].hole }

    // Actions are added in a fixed order: leaderboard if present, then settings, then the
    // next-hole pill.
    val primaryActions = mutableListOf<DrawerAction>().apply {
        // Leaderboard button (only when the tournament has an id)
        if (tournamentDetailState.currentTournament.id != null) {
            add(
                DrawerAction(
                    leadingIcon = rememberVectorPainter(Icons.Outlined.Leaderboard),
                    type = ButtonVariant.ICON,
                    size = ButtonRole.SECONDARY,
                    onClick = ActionInvoker(onLeaderboardClicked)
                )
            )
        }

        // Settings button (always)
        add(
            DrawerAction(
                leadingIcon = rememberVectorPainter(Icons.Outlined.Settings),
                type = ButtonVariant.ICON,
                size = ButtonRole.SECONDARY,
                onClick = ActionWrapper(onSettingsClicked)
            )
        )

        // Next hole button
        add(
            DrawerAction(
                title = "HOLE $nextHole",
                type = ButtonVariant.ELEVATED,
                size = ButtonRole.SECONDARY,
                shape = ButtonShape.PILL,
                trailingIcon = rememberVectorPainter(Icons.AutoMirrored.Outlined.ArrowForward),
                onClick = DismissAction(onNextClicked)
            )
        )
    }

    // Each action gets the grid item's vertical padding; the trailing lambda receives a modifier
    // from renderSection and applies it to the player strip.
    renderSection(
        modifier = modifier,
        items = primaryActions,
        itemModifier = Modifier.padding(
            LocalGridItem.current.verticalPadding
        ),
        showDivider = true
    ) { actionBarModifier ->
        val horizontal = Theme.horizontalPadding
        val vertical = LocalGridItem.current.verticalPadding

        // Padding uses the theme's horizontal padding on start and end and the grid item's
        // vertical padding on top and bottom; each player is drawn by building a LivePlayerRowItem
        // and calling it with that player.
        ScorecardContent(
            modifier = actionBarModifier,
            itemSpacing = LocalGridItem.current.listSpacing,
            items = scoringState.liveScorecard.players,
            contentPadding = PaddingValues(horizontal, vertical, horizontal, vertical),
            orientation = ListOrientation.HORIZONTAL,
            onItemClick = LivePlayerSelectedLambda(scope, scaffoldState),
            itemContent = { LivePlayerRowItem(scoringState, scope, scaffoldState)(it) }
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
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            // A null avatarUrl is passed as an empty string, and only the avatar, not the text
            // below it, responds to taps.
            ShowImage(
                placeholder = painterResource(id = R.drawable.avatar_placeholder),
                imageUrl = livePlayer.avatarUrl.orEmpty(),
                size = ImageSize.MEDIUM,
                ratio = AspectRatio.SQUARE,
                shape = ImageShape.CIRCLE,
                modifier = Modifier.clickable { playerClicked() }
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalGridItem.current.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            livePlayer.name?.let {
                // Builds initials from the uppercased first character of each space-separated
                // part, so "jane van doe" gives "JVD"; a null name skips this Text entirely.
                val nameText = it.split(" ").fold("") { acc, namePart ->
                    if (namePart.isNotEmpty()) {
                        "$acc${namePart.first().toString().uppercase()}"
                    } else {
                        // Empty parts from leading, trailing or repeated spaces add nothing.
                        acc
                    }

                }
                Text(
                    text = nameText,
                    modifier = Modifier.alpha(0.9f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )

            }
            // Zero shows as "E", negative scores keep their own minus sign (-3 gives "-3"), and
            // positive scores get an explicit plus (2 gives "+2").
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

            // Drawn at lower alpha (0.7) than the initials (0.9).
            Text(
                text = scoreText,
                modifier = Modifier.alpha(0.7f),
                style = MaterialTheme.typography.labelMedium
            )
        }


    }
}
