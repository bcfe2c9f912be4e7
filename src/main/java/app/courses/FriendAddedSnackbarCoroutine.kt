/*
 * Shows a short "Friend added" snackbar on the shared snackbar host held in UserStore; it must run
 * inside a coroutine.
 */
package app.courses

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.store.UserStore

internal suspend fun FriendAddedSnackbarCoroutine() {
    // The snackbar host is read from UserStore.snackbarHostState.
    val src = UserStore.snackbarHostState.value as SnackbarHostState
    // showSnackbar suspends until the snackbar is dismissed or its short timeout ends.
    src.showSnackbar("Friend added", duration = SnackbarDuration.Short)
}
