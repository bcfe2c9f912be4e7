/*
 * Builds the tournament sponsors screen. TournamentSponsorsPage asks a view model for the sponsors
 * once. SponsorList then shows them as a lazy list or, when there are none, as an empty-state
 * panel with a Back button. A sponsor click is reduced to the sponsor's ID and passed to
 * SponsorClickHandler, and Back goes to PopBackRetryAction; both are built from the nav
 * controller.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.TournamentSponsorAction
import app.store.UserStore
import app.telvono.viewmodels.TournamentSponsorsViewModel
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.DrawerAction
import app.ui.textfield.ButtonVariant
import app.ui.textfield.EmptyList
import app.ui.textfield.GSEmptyListDefinition
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.textfield.lazyLoadingList
import app.ui.theme.AppTheme
import com.example.data.models.tms.TournamentSponsor
import androidx.compose.ui.text.font.FontWeight

/**
 * Lays out the sponsor logo and name as two sections in a two-column spec, and a null name shows
 * as an empty string.
 */
@Composable
fun SponsorCard(modifier: Modifier = Modifier, sponsor: TournamentSponsor) {
    SectionsContent(
        modifier,
        ColumnsSpec(
            arrayOf(
                SectionLayout2(
                    arrayOf(
                        SectionSpec(
                            arrayOf(SectionItem(customContent = { SponsorLogoContent(sponsor)() })),
                        ),
                        SectionSpec(
                            arrayOf(SectionItem(
                                style = TextRole.BODY,
                                text = sponsor.getName() ?: "",
                                color = FontWeight.Bold
                            ))
                        )
                    )
                )
            ),
            columnCount = 2
        ),
    )
}

/**
 * remember keyed on each callback keeps the wrapper lambdas stable across recompositions until
 * that callback itself changes.
 */
@Composable
fun SponsorList(
    sponsors: List<TournamentSponsor> = emptyList(),
    onSponsorSelected: (String) -> Unit = EmptyStringHandler.DEFAULT,
    onBack: () -> Unit = EmptyAction.DEFAULT
) {
    // A click hands over only the sponsor's ID, not the sponsor object.
    lazyLoadingList(
        items = sponsors,
        emptyList = {
            EmptyList(
                emptyDefinition = GSEmptyListDefinition(
                    title = "Tournament Sponsors.",
                    description = "This tournament does not have any sponsors",
                    actions = listOf(
                        DrawerAction(
                            label = "Back",
                            style = ButtonVariant.ELEVATED,
                            onAction = remember(onBack) { { onBack() } }
                        )
                    )
                ),
                modifier = Modifier.padding(
                    AppTheme.spacing.screenPadding,
                    AppTheme.LocalDimensions.current.itemSpacing
                )
            )
        },
        viewHolder = { sponsor: TournamentSponsor -> SponsorItemHolder.SponsorItem.instance(sponsor) },
        clickAction = remember(onSponsorSelected) {
            { sponsor: TournamentSponsor -> onSponsorSelected(sponsor.getId()) }
        }
    )
}

@Composable
fun TournamentSponsorsPage(navController: NavController, tournamentID: String = "") {
    // viewModel() returns the instance scoped to the current owner, so the same view model
    // survives recomposition.
    val viewModel = viewModel<TournamentSponsorsViewModel>()
    // Reading this state's value inside content re-renders the list whenever the view model emits
    // new state.
    val sponsorsState = viewModel.state.collectAsState()
    // A non-empty pendingRequests collection turns on the floating action button.
    val user by UserStore.pendingRequests.collectAsState()
    // The key is a constant, so this runs once when the page enters composition. An empty ID sends
    // no request, and the list keeps the view model's current sponsors.
    LaunchedEffect(true) {
        if (tournamentID != "") viewModel.handleEvent(TournamentSponsorAction.GetTournamentSponsors(tournamentID))
    }
    ActionDrawerNav(
        navController = navController,
        title = "Sponsors",
        shouldShowFab = with(user) { this.isNotEmpty() },
        content = {
            SponsorList(
                sponsors = sponsorsState.value.sponsors,
                onSponsorSelected = SponsorClickHandler(navController, tournamentID),
                onBack = PopBackRetryAction(navController)
            )
        }
    )
}
