package app.friends.ui

import androidx.compose.runtime.Composable

/**
 * Wraps the sheet in a stored lambda so it can be passed as slot content without taking arguments.
 */
object InviteSheetComposables {

    /**
     * Shows [showInviteSheet] with its default modifier.
     */
    val inviteSheetLambda: @Composable () -> Unit = {
        showInviteSheet()
    }
}
