/*
 * Notes screen: a drawer-nav page titled Notes with a back button and a single Continue action.
 * Its content is a themed, padded column holding a Notes section with the notes text field. Notes
 * are sent as events while typing, so leaving the screen saves nothing extra.
 */
package scorecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.actions.LiveScorecardAction as ScoringEvent
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.DrawerAction
import app.ui.textfield.SectionLayout
import app.golf.state.ScoringState
import app.ui.theme.LocalDimensions

@Composable
fun NotesContent(
    scoringState: ScoringState,
    onEvent: (ScoringEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes from the theme's LocalDimensions: large horizontally and small vertically.
    Column(
        modifier = modifier.padding(
            horizontal = LocalDimensions.current.large,
            vertical = LocalDimensions.current.small
        )
    ) {
        SectionLayout(label = "Notes") {
            // A new NotesBodyContent is built on each composition and invoked at once.
            NotesBodyContent(scoringState, onEvent)()
        }
    }
}

@Composable
fun NotesDestination(
    navController: NavController,
    scoringState: ScoringState,
    onEvent: (ScoringEvent) -> Unit
) {
    val drawerActions = listOf(
        DrawerAction(
            title = "Continue",
            onClick = {
                navController.popBackStack()
            }
        )
    )
    ActionDrawerNav(
        navController = navController,
        title = "Notes",
        showBackButton = true,
        actions = drawerActions
    ) {
        NotesContent(scoringState, onEvent)
    }
}
