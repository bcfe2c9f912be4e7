/*
 * Builds the advanced statistics screen for one user, with a time-range picker above a scrolling
 * list of scoring cards. On first composition it asks the shared UserDetailViewModel to load the
 * remote user when a userId is given, then redraws from the view model's profileState flow. A
 * picker selection is sent back as a SetAdvancedStatsFilter event, and the state's
 * filteredAdvancedScoringResults feeds AdvancedStatisticsContent, which lays out the cards in a
 * fixed order. StatisticFilterChips renders a range label as a chip and adds an icon column only
 * when a filter is active, and statisticFilterLambda turns a range into its label for the picker.
 */
package app.golf.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions.UserAction2
import app.telvono.viewmodels.LeaderboardTimeRange
import app.telvono.viewmodels.UserDetailViewModel
import app.ui.style.Color2
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.AppDivider
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.ItemPicker
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.theme.LocalAppDimensions
import com.example.data.models.advancedscoring.AdvancedScoringResults
import com.example.telvono.api.requests.v1API

/**
 * Screen for advanced statistics of one user: the time-range picker, then cards showing the
 * filtered results.
 */
@Composable
fun AdvancedStatisticsPage(
    modifier: Modifier = Modifier,
    navController: NavController,
    userId: String = "",
    displayName: String = ""
) {
    // A blank displayName leaves only "Advanced Stats" as the title, while a name such as "X"
    // gives "X's Advanced Stats".
    val topBarTitle = if (displayName != "") displayName + "'s " else ""

    // The view model is scoped to the current ViewModelStoreOwner, so other composables under the
    // same owner share this instance and its state; with no owner provided, checkNotNull throws
    // IllegalStateException with this message.
    val viewModel: UserDetailViewModel = viewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" })
    // Reading value from this State makes the page recompose each time profileState emits, which
    // keeps the picker selection and the cards in step with the view model.
    val viewModelState = viewModel.profileState.collectAsState()
    val currentUserDetail = viewModelState.value.currentUser
    val showFilterMenu = remember { mutableStateOf(false) }
    // The constant key starts this effect once when the page enters composition, and recomposition
    // does not relaunch it.
    LaunchedEffect(true) {
        // With an empty userId nothing is loaded, and the page shows whatever the view model
        // already holds.
        if (userId != "") {
            viewModel.loadRemoteUser(v1API, userId)
        }
    }

    ActionDrawerNav(
        navController = navController,
        title = topBarTitle + "Advanced Stats",
        content = {
            AdvancedStatisticsContent(
                modifier = modifier,
                advancedScoringResults = viewModelState.value.filteredAdvancedScoringResults,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The picker starts on the filter stored in the view model state, and each
                    // selection is handed to handleEvent rather than kept locally, so the filtered
                    // results come back through profileState.
                    ItemPicker(
                        modifier = Modifier.padding(LocalAppDimensions.current.padding),
                        items = LeaderboardTimeRange.values().toList(),
                        onItemSelected = { advancedStatisticFilter ->
                            viewModel.handleEvent(
                                UserAction2.SetAdvancedStatsFilter(
                                    filter = advancedStatisticFilter
                                )
                            )
                            showFilterMenu.value = false
                        },
                        initialSelectedItem = viewModelState.value.advancedStatsFilter,
                        getItemText = statisticFilterLambda
                    )
                    AppDivider()
                }
            }
        }
    )
}

@Composable
fun StatisticFilterChips(
    advancedStatisticFilter: LeaderboardTimeRange,
    isFiltered: Boolean,
    icon: Painter,
    modifier: Modifier
) {
    // The range's label is the chip text, which is the same text statisticFilterLambda gives the
    // picker.
    val text = advancedStatisticFilter.label
    SectionsContent(
        modifier,
        columnsSpec = ColumnsSpec(
            columns = arrayOf(
                SectionLayout2(
                    sections = arrayOf(
                        SectionSpec(
                            items = arrayOf(
                                SectionItem(
                                    role = TextRole.PRIMARY,
                                    text = text,
                                    modifier = Modifier.background(Color2.Emphasis)
                                ),

                            )
                        )
                    ),
                    spacing = 1.0f
                ),
            ).let {
                // When isFiltered is true, a second column holding the icon is appended after the
                // text column; otherwise the chip has only the text column.
                if (isFiltered) it + 
                    SectionLayout2(
                        sections = arrayOf(
                            SectionSpec(
                                items = arrayOf(
                                    SectionItem(
                                        view = IconLambda(icon),
                                    ),
                                )
                            )
                        )
                    )
                else it
            }
        )
    )
}

/**
 * Used as the picker's getItemText, so every picker entry shows the range's label.
 */
val statisticFilterLambda: (LeaderboardTimeRange) -> String = lambda@{
    return@lambda it.label
}

@Composable
fun AdvancedStatisticsContent(
    modifier: Modifier = Modifier,
    advancedScoringResults: AdvancedScoringResults = AdvancedScoringResults(),
    content: @Composable () -> Unit = { } // filter picker
) {
    // Summaries missing from the results (no statistic matches the filter) show as empty cards.
    val advancedScoringResults = advancedScoringResults.withEmptySummaries()
    val fairwayMetrics = advancedScoringResults.fairways
    val greenMetrics = advancedScoringResults.greens
    val puttingMetrics = advancedScoringResults.putting
    val scramblingMetrics = advancedScoringResults.scrambling

    // The cards always appear in this order: picker content, average scores, fairways, greens,
    // putting, scrambling, then additional stats, with spacerItemLambda called between consecutive
    // cards.
    LazyColumn(
        modifier = modifier
    ) {
        item {
            // Placing the caller's content as the first list item makes the picker scroll away
            // with the cards instead of staying fixed.
            content()
        }
        item {
            AverageScores(advancedScoringResults)
        }
        spacerItemLambda()
        item {
            // Fairways and greens share HitSummaryCard and differ only in their metrics and their
            // two title strings.
            HitSummaryCard(fairwayMetrics, "Fairways", "Fairways Hit", Modifier.fillMaxWidth())
        }
        spacerItemLambda()
        item {
            HitSummaryCard(greenMetrics, "Greens", "Greens Hit", Modifier.fillMaxWidth())
        }
        spacerItemLambda()
        item {
            PuttingSummaryCard(Modifier.fillMaxWidth(), puttingMetrics)
        }
        spacerItemLambda()
        item {
            ScrambleSummaryContent(scramblingMetrics, Modifier.fillMaxWidth())
        }
        spacerItemLambda()
        item {
            showAdditionalStats(advancedScoringResults)
        }
    }
}
