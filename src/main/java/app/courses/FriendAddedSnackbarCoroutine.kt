package app.courses

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import app.telvono.state.UserStore

/**
 * Shows a short "Friend added" snackbar; it suspends until the snackbar is dismissed.
 */
internal suspend fun FriendAddedSnackbarCoroutine() {
    // The snackbar host is read from UserStore.tokenSource.
    val src = UserStore.tokenSource.value as SnackbarHostState
    src.showSnackbar("Friend added", duration = SnackbarDuration.Short)
}
