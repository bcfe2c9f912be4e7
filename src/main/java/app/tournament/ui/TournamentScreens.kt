/*
 * Builds the tournament details screen in Compose from a view model's current tournament.
 * TournamentDetailsScreen requests the tournament by id and shows a loading state until the loaded
 * tournament carries an id. It then hands the tournament to TournamentContent, which draws these
 * parts from top to bottom: a header card, a row of icon actions chosen from the registration and
 * timing flags, a horizontal list of rounds paired with facilities, and a list of links. Most
 * moves go through the navigate callback as route strings; external links instead start a view
 * intent through the context. roundToListItem turns one round-facility pair into the column spec
 * each round card draws.
 */
package app.tournament.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.actions.TournamentAction2
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.telvono.viewmodels.TournamentDetailsViewModel
import app.round.ui.TournamentListItem
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.AppBar
import app.ui.textfield.CardSize
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionsContent
import app.ui.textfield.SizedCard
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.ListOrientation
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout
import app.ui.textfield.SectionSpec
import app.ui.textfield.StatusTag
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.TextRole
import app.ui.textfield.dashedCanvas
import app.ui.textfield.lazyLoadingList
import app.ui.theme.LocalAppDimensions
import app.util.DateFormatter
import com.example.telvono.models.Tournament
import org.joda.time.DateTime
import util.StateCollectors

/** One of the details header's icon actions: its caption, icon and route. */
private data class TournamentAction(val text: String, val icon: ImageVector, val route: String)

/**
 * Stacks the caller's content above a dimmed, bold, letter-spaced caption, all centred. The
 * content receives a full-width modifier, so in the action row the icon button fills its weighted
 * share of the width.
 */
@Composable
fun LabeledSection(
    modifier: Modifier = Modifier,
    text: String = "",
    content: @Composable() (Modifier) -> Unit = {}
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content is drawn before the text so the caption always sits under the icon.
        content(Modifier.fillMaxWidth())
        Text(
            text = text,
            modifier = Modifier.alpha(0.7f),
            style = MaterialTheme.typography.labelMedium.copy(
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.5.sp
            )
        )
    }
}

/**
 * Renders a given tournament without holding state of its own beyond scroll position, so
 * everything shown is recomputed from the tournament on each recomposition.
 */
@Composable
fun TournamentContent(modifier: Modifier = Modifier, tournament: Tournament,
                      navigate: (String) -> Unit) {

    val context = LocalContext.current
    // Pairs each round with the facility at the same index. With three rounds and two facilities,
    // the third round gets a null facility and its card shows an empty facility name. Facilities
    // beyond the number of rounds are ignored.
    val rounds = tournament.rounds.mapIndexed { index, it ->
        RoundWithFacility(it, tournament.facilities.getOrNull(index) )
    }
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // When the live scorecard is opened, a missing tournament or round id is passed on as an
        // empty string rather than null.
        TournamentListItem(
            tournament = tournament,
            onSelect = { liveScorecard, round, selectedTournament ->
                StateCollectors.openLiveScorecard(
                    context,
                    selectedTournament.id ?: "",
                    liveScorecard,
                    round.id ?: ""
                )
            },
            navigate = navigate,
            size = CardSize.SMALL
        )

        SectionLayout(
            modifier = Modifier.padding(
                horizontal = LocalAppDimensions.current.horizontalPadding,
                vertical = LocalAppDimensions.current.verticalPadding
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.gutter)
            ) {
                // The branches are checked in order, so registration takes precedence: a
                // registered tournament that is also happening now gets MY TEAM and LEADERBOARDS.
                // Only an explicit false for registrationClosed offers REGISTER NOW. Every branch
                // ends up with a LEADERBOARDS action.
                val defaultText = if(tournament.alreadyRegistered) {
                      listOf(
                          TournamentAction("MY TEAM", Icons.Outlined.Group,
                          "tournament_details/${tournament.id}/team"),
                          TournamentAction("LEADERBOARDS", Icons.Default.Leaderboard,
                              "tournament_details/${tournament.id}/leaderboards"))
                } else if(tournament.happeningNow) {
                    listOf(
                        TournamentAction("LEADERBOARDS", Icons.Default.Leaderboard,
                            "tournament_details/${tournament.id}/leaderboards"))
                } else if (tournament.registrationClosed == false) {
                    listOf(
                        TournamentAction("REGISTER NOW", Icons.Default.HowToReg,
                        "tournament_details/${tournament.id}/register"),
                        TournamentAction("LEADERBOARDS", Icons.Default.Leaderboard,
                        "tournament_details/${tournament.id}/leaderboards"))
                } else {
                    listOf(TournamentAction("LEADERBOARDS", Icons.Default.Leaderboard,
                        "tournament_details/${tournament.id}/leaderboards"))
                }
                // Each action gets weight 1, so two actions split the row in half and a single
                // action takes the whole width. A click navigates to the action's route.
                defaultText.forEach { action ->
                    LabeledSection(
                        modifier = Modifier.weight(1f),
                        text = action.text,
                        content = { _modifier ->
                            IconButton(
                                onClick = { navigate(action.route) },
                                modifier = _modifier
                            ) {
                                Icon(imageVector = action.icon, contentDescription = action.text)
                            }
                        }
                    )
                }
            }
        }
        // The divider and the round section are drawn only when there is at least one round, so a
        // tournament without rounds goes straight to the links.
        if (tournament.rounds.isNotEmpty()) {
            dashedCanvas(1.dp, modifier = Modifier.fillMaxWidth().height(1.dp))
            SectionLayout(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = LocalAppDimensions.current.verticalPadding
                ),
                label = "Round Details"
            ) {
                val horizontalPadding = LocalAppDimensions.current.horizontalPadding
                // The section itself has zero horizontal padding, and the inset is applied as list
                // content padding instead. This keeps the first and last cards aligned with the
                // rest of the screen while scrolled cards still reach the screen edges. A click
                // routes by the id of the clicked pair's round.
                lazyLoadingList(
                    spacing = LocalAppDimensions.current.gutter,
                    items = rounds,
                    contentPadding = PaddingValues(
                        start = horizontalPadding,
                        top = 0.dp,
                        end = horizontalPadding,
                        bottom = 0.dp
                    ),
                    orientation = ListOrientation.HORIZONTAL,
                    onItemClick = {
                        navigate("tournament_details/${tournament.id}/round/${it.round.id}")
                    },
                    itemContent = { round ->
                        SizedCard(size = CardSize.MEDIUM) { SectionsContent(columnsSpec = roundToListItem(round)) }
                    }
                )
            }
        }

        dashedCanvas(1.dp, modifier = Modifier.fillMaxWidth().height(1.dp))
        SectionLayout(
            modifier = Modifier.padding(
                horizontal = LocalAppDimensions.current.horizontalPadding,
                vertical = LocalAppDimensions.current.verticalPadding
            )
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing)
            ) {
                // Opens an external link in the browser
                val openUrl: (String) -> Unit = { url ->
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                // Links appear in a fixed order: Event Site first, then one entry per external
                // link, then Sponsors, then Help & Support. Each link's onClick is later called
                // with the tournament.
                var links = mutableListOf(TournamentLink("Event Site", rememberVectorPainter(Icons.Default.OpenInNew), EventSiteUrlMapper(navigate)))
                val externalLinks = tournament.externalLinks
                if (!externalLinks.isNullOrEmpty()) {
                    for (link in externalLinks) {
                        // A link without a display type is shown with an empty title. Clicking it
                        // opens its URL through the intent above.
                        links.add(TournamentLink(link.displayLinkType ?: "", rememberVectorPainter(Icons.Default.OpenInNew), { openUrl(link.externalLink) }))
                    }
                }
                links.add(TournamentLink("Sponsors", rememberVectorPainter(Icons.Default.ChevronRight), SponsorsUrlMapper(navigate)))
                links.add(TournamentLink("Help & Support", rememberVectorPainter(Icons.Default.ChevronRight), IntercomLauncher.instance))
                // Each link becomes an AppBar row whose onValueChange lambda calls the link's
                // onClick with the current tournament.
                links.forEach { link ->
                    AppBar(
                        title = link.text,
                        onValueChange = { link.onClick(tournament) }
                    )
                }
            }
        }
    }
}

@Composable
fun TournamentDetailsScreen(modifier: Modifier = Modifier,
                            navController: NavController,
                            id: String = "") {
    // Obtained through viewModel(), so the same instance is returned on recomposition instead of a
    // new one being created.
    val viewModel: TournamentDetailsViewModel = viewModel()
    val uiState by viewModel.detailState.collectAsState()
    // Keyed on the constant true, the effect runs once when this composable enters composition. A
    // different id passed later in the same composition does not trigger a new request.
    LaunchedEffect(true) {
        viewModel.handleEvent(TournamentAction2.GetTournament(id))
    }
    // Loading stays on while the current tournament has a null id, so content is only drawn once
    // the view model has published a tournament with an id.
    ActionDrawerNav(
        modifier = modifier.fillMaxSize(),
        navController = navController,
        title = "Tournament Details",
        loading = uiState.currentTournament.id == null
    ) {
        TournamentContent(
            tournament = uiState.currentTournament,
            navigate = { navController.navigate(it) }
        )
    }
}

/**
 * Lays out a round card in three sections: title and start date, facility name and hole count,
 * then a status tag.
 */
fun roundToListItem(roundWithFacility: RoundWithFacility): ColumnsSpec {
    val roundPoint = roundWithFacility.round
    // Without a display name, the round number is used, so round 2 shows "2".
    val title = roundPoint.displayName ?: "${roundPoint.number}"
    val start = roundWithFacility.facility?.name ?: ""
    // For example, 18 holes becomes "18 Holes".
    val end = "${roundPoint.numberOfHoles.toString()} Holes"
    // A state of "draft" is shown as "Upcoming"; any other state is shown as stored, and a null
    // state shows an empty tag.
    val status = SectionItem(view = {
        StatusTag(
            text = if (roundPoint.state == "draft") "Upcoming" else roundPoint.state.orEmpty(),
            style = ButtonVariant.OUTLINED,
            color = ButtonVariant.SECONDARY,
            shape = ButtonShape.PILL
        )
    })
    // A round without a start time is formatted with the current date and time, so its card shows
    // the moment of composition.
    val midText = roundPoint.startAt ?: DateTime()
    return ColumnsSpec(arrayOf(
        SectionLayout2(arrayOf(
            SectionSpec(arrayOf(
                SectionItem(role = TextRole.BODY, text = title, textStyle = FontWeight.Bold),
                SectionItem(role = TextRole.BODY_REGULAR, text = DateFormatter.format(midText), alpha = 0.7f)
            )),
            SectionSpec(arrayOf(
                SectionItem(role = TextRole.BODY_REGULAR, text = start, alpha = 0.7f),
                SectionItem(role = TextRole.BODY_REGULAR, text = end, alpha = 0.7f)
            )),
            SectionSpec(arrayOf(status))
        ))
    ))
}
