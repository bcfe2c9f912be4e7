/*
 * Builds the map settings form. Map preferences are read once into a single remembered MapSettings
 * state. Keyed effects write each field back to storage when it changes. The option rows get a
 * snapshot of the settings plus a setter that replaces the whole object. Two rows are added only
 * under conditions, and MapsScreen places the form inside a drawer navigation scaffold.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.golf.StatusPreferences
import app.golf.state.MapState
import app.golf.state.ScoringState
import app.golf.state.ScorecardSettingsState
import app.golf.state.TournamentDetailState
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.DrawerAction
import app.ui.textfield.renderForm
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.actions.RoundAction
import app.actions.ScorecardAction3 as ScorecardAction

@Composable
fun MapOptions(
    scorecardSettingsState: ScorecardSettingsState,
    onSettingsEvent: (ScorecardAction) -> Unit,
    tournamentDetailState: TournamentDetailState,
    mapState: MapState,
    onMapEvent: (RoundAction) -> Unit
) {
    val context = LocalContext.current
    // Remembered so that recomposition reuses the same preferences wrapper and does not build a
    // new one each time.
    val settingsPreferences = remember { StatusPreferences(context) }

    val sharedPreferences = settingsPreferences.preferences

    // Storage is read only on first composition; later changes live in this state and are not read
    // back. Missing keys default to false for metric and true for every other flag, and a missing
    // map style falls back to the default of a fresh MapSettings.
    val mapSettings = remember {
        mutableStateOf(
            MapSettings(
                metric = sharedPreferences.getBoolean("use_metric", false),
                bunkers = sharedPreferences.getBoolean("outline_bunkers", true),
                fairways = sharedPreferences.getBoolean("outline_fairways", true),
                greens = sharedPreferences.getBoolean("outline_greens", true),
                tees = sharedPreferences.getBoolean("outline_tees", true),
                mapLabels = sharedPreferences.getBoolean("map_labels", true),
                outlines = sharedPreferences.getBoolean("outline_boundaries", true),
                advancedStatsWidget = sharedPreferences.getBoolean("advanced_scoring_widget", true),
                mapStyle = sharedPreferences.getString("map_style", null) ?: MapSettings().mapStyle
            )
        )
    }

    // Each effect is keyed on one field, so it restarts and saves only when that field changes,
    // and it also runs once on entry, writing the loaded value back.
    LaunchedEffect(mapSettings.value.metric) {
        settingsPreferences.saveBoolean("use_metric", mapSettings.value.metric)
    }

    LaunchedEffect(mapSettings.value.mapLabels) {
        settingsPreferences.saveBoolean("map_labels", mapSettings.value.mapLabels)
    }

    LaunchedEffect(mapSettings.value.outlines) {
        settingsPreferences.saveBoolean("outline_boundaries", mapSettings.value.outlines)
    }

    LaunchedEffect(mapSettings.value.bunkers) {
        settingsPreferences.saveBoolean("outline_bunkers", mapSettings.value.bunkers)
    }

    LaunchedEffect(mapSettings.value.fairways) {
        settingsPreferences.saveBoolean("outline_fairways", mapSettings.value.fairways)
    }

    LaunchedEffect(mapSettings.value.greens) {
        settingsPreferences.saveBoolean("outline_greens", mapSettings.value.greens)
    }

    LaunchedEffect(mapSettings.value.tees) {
        settingsPreferences.saveBoolean("outline_tees", mapSettings.value.tees)
    }

    // The mapStyle effect also runs on first composition, storing the loaded style again.
    LaunchedEffect(mapSettings.value.mapStyle) {
        settingsPreferences.saveString("map_style", mapSettings.value.mapStyle)
    }

    LaunchedEffect(mapSettings.value.advancedStatsWidget) {
        settingsPreferences.saveBoolean("advanced_scoring_widget", mapSettings.value.advancedStatsWidget)
    }
    
    // Taking a single snapshot gives every row the same settings within one composition, and
    // reading the value subscribes this composable to changes.
    val mapSettingsValue = mapSettings.value
    // Keyed on the state holder so that the setter keeps its identity across recompositions;
    // assigning a new MapSettings recomposes the form and restarts whichever save effects saw
    // their field change.
    val updateMapSettings = remember(mapSettings) { { newSettings: MapSettings -> mapSettings.value = newSettings } }

    // Rebuilt on every composition, so the rows always reflect the current snapshot and
    // conditions.
    val options = mutableListOf<TextFieldConfig>()
    val segmentedSettingsField = TextFieldConfig(
        trailingIcon = { SegmentedSettingsContent(onSettingsEvent, updateMapSettings, mapSettingsValue, scorecardSettingsState) },
        label = "Map Style"
    )

    val rangeField = TextFieldConfig(
        trailingIcon = { HoleSegmentSelector(mapSettingsValue, updateMapSettings) },
        label = "Distances",
    )

    val labelsToggle = TextFieldConfig(
        trailingIcon = { SettingsToggleContent(mapSettingsValue, updateMapSettings) },
        label = "Map Labels",
        hint = "Add labels to the map to indicate carry and run out distances."
    )

    val refreshButton = TextFieldConfig(
        trailingIcon = { RefreshMapButton(mapState, onMapEvent) },
        hint = "Refresh the map for the most up-to-date course layout.",
    )

    // The content object is built and then called inside the slot, and the advanced stats row
    // below does the same.
    val mapSettingsField = TextFieldConfig(
        trailingIcon = { MapSettingsContent(mapSettingsValue, updateMapSettings)() },
        label = "Boundary Outlines",
        hint = "Outline course boundaries to easily see tees, fairways, greens, and bunkers."
    )

    val advancedStatsField = TextFieldConfig(
        trailingIcon = { StatusToggleContent(mapSettingsValue, updateMapSettings)() },
        label = "Advanced Stats",
        hint = "Add advanced scoring widget to your map to keep track of fairways, greens, putts, sand Shots, and penalties."
    )

    // The order of insertion is the display order: style, distances, labels, then the conditional
    // rows.
    options.add(segmentedSettingsField)
    options.add(rangeField)
    options.add(labelsToggle)

    // The comparison is made on the upper-cased style, so "satellite" or "Satellite" also adds the
    // outline row.
    if (mapSettingsValue.mapStyle.uppercase() == "SATELLITE") {
        options.add(mapSettingsField)
    }

    // isNullOrBlank covers null, empty and whitespace-only ids, and in all three cases the
    // advanced stats row is added.
    if (tournamentDetailState.currentTournament.id.isNullOrBlank()) {
        options.add(advancedStatsField)
    }

    // Settings section first, then a separate section holding only the refresh button
    renderForm(sections = SectionList(listOf(
        Section(fields = options),
        Section(fields = listOf(refreshButton))
    )))
}

/**
 * Wraps MapOptions in ActionDrawerNav with the title "Maps" and a back button, passing through the
 * state and callbacks that MapOptions needs.
 */
@Composable
fun MapsScreen(
    navController: NavController,
    scorecardSettingsState: ScorecardSettingsState,
    onSettingsEvent: (ScorecardAction) -> Unit,
    mapState: MapState,
    onMapEvent: (RoundAction) -> Unit,
    tournamentDetailState: TournamentDetailState,
    scoringState: ScoringState
) {
    ActionDrawerNav(
        navController = navController,
        title = "Maps",
        showBackButton = true,
        actions = listOf(
            DrawerAction(
                title = "continue",
                onClick = { navController.popBackStack() },
                enabled = false
            )
        )
    ) {
        MapOptions(
            scorecardSettingsState = scorecardSettingsState,
            onSettingsEvent = onSettingsEvent,
            tournamentDetailState = tournamentDetailState,
            mapState = mapState,
            onMapEvent = onMapEvent
        )
    }
}
