/*
 * Builds the placeholder shown when there are no notifications. It is a padded empty-list message
 * with a single elevated Back button that pops the navigation back stack.
 */
package app.lanrivel.confirm

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.EmptyList
import app.ui.textfield.GSEmptyListDefinition
import app.ui.theme.AppTheme
import app.ui.theme.LocalDimensions

/**
 * Returns a composable lambda instead of composing directly, so it can be handed to the list as
 * its empty content; the theme spacing and top padding are read only when that lambda runs.
 */
internal fun EmptyNotificationsContent(navController: NavController): @Composable () -> Unit = {
    EmptyList(
        modifier = Modifier.padding(
            horizontal = AppTheme.current.spacing,
            vertical   = LocalDimensions.current.topPadding
        ),
        definition = GSEmptyListDefinition(
            title       = "You're all caught up!",
            description = "You don't have any notifications right now.",
            actions     = listOf(
                DrawerAction(
                    title   = "Back",
                    type    = ButtonVariant.ELEVATED,
                    onClick = NavigateBackAction(navController)
                )
            )
        )
    )
}
