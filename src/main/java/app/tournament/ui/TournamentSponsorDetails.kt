/*
 * Shows one tournament sponsor's details: a centered small sponsor card, then an optional website
 * bar and an optional message. TournamentSponsorDetailsPage gets the sponsors view model, starts a
 * one-time load for the given tournamentId and sponsorId, and collects the view model's state.
 * Whatever sponsor that state holds as currentSponsor goes to SponsorDetailsContent, so the
 * content recomposes whenever that state changes.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.draw.alpha
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.example.data.models.tms.TournamentSponsor
import app.telvono.viewmodels.TournamentSponsorsViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.AppBar
import app.ui.textfield.AppIcon
import app.ui.textfield.CardSize
import app.ui.textfield.SectionAlignment
import app.ui.textfield.SectionLayout
import app.ui.theme.LocalAppDimensions
import app.ui.theme.appDimensions

@Composable
fun SponsorDetailsContent(
    modifier: Modifier = Modifier,
    sponsor: TournamentSponsor
) {
    // Read during composition because a CompositionLocal can't be read from inside a click
    // callback, so SponsorWebsiteOpener receives the context from here.
    val context = LocalContext.current

    // The whole page scrolls vertically, so a long message can still be reached.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AdaptiveScaffold(
            cardSize = CardSize.SMALL,
            alignment = SectionAlignment.CENTER,
        ) { mod ->
            SponsorCard(
                sponsor = sponsor,
                modifier = mod.padding(
                    horizontal = appDimensions().contentSpacing,
                    vertical = LocalAppDimensions.current.cardVerticalPadding
                )
            )
        }

        SectionLayout(
            modifier = Modifier.padding(
                horizontal = LocalAppDimensions.current.contentSpacing,
                vertical = LocalAppDimensions.current.sectionVerticalPadding
            )
        ) {

            Column(
                verticalArrangement = Arrangement.spacedBy(appDimensions().contentSpacing),
                horizontalAlignment = Alignment.Start
            ){
                val website = sponsor.website
                // The website bar appears only when website is non-null and holds some
                // non-whitespace text. A null, empty or blank value hides it.
                if (website != null && website.isNotBlank()) {
                    AppBar(
                        icon = AppIcon.BackIcon,
                        text = "Sponsor Website",
                        onIconClick = SponsorWebsiteOpener(sponsor, context)
                    )
                }
                // A null message hides the text. An empty message still adds an empty Text, which
                // also takes a gap from spacedBy.
                if (sponsor.message != null) {
                    Text(
                        text = sponsor.message ?: "",
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.alpha(0.7f)
                    )
                }
            }
        }
    }
}

@Composable
fun TournamentSponsorDetailsPage(
    modifier: Modifier = Modifier,
    navController: NavController,
    tournamentId: String = "",
    sponsorId: String = ""
) {
    val viewModel: TournamentSponsorsViewModel = viewModel()
    // Collection pauses when the lifecycle drops below STARTED, so state updates stop reaching the
    // UI while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // A constant key launches the load once, when the page enters composition, and recompositions
    // don't repeat it. New tournamentId or sponsorId values would not start a fresh load while the
    // page stays composed.
    LaunchedEffect(true) {
        SponsorDetailsLoadEffect(viewModel, tournamentId, sponsorId).load()
    }

    ActionDrawerNav(
        navigationController = navController,
        title = "Sponsor Details"
    ){
        // Shows whatever currentSponsor the state holds, including any value that is there before
        // the load finishes.
        SponsorDetailsContent(sponsor = state.currentSponsor)
    }
}
