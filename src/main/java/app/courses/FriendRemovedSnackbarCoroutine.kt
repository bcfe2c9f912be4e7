/*
 * Shows the friend-removed message on the shared snackbar host and suspends while doing so.
 */
package app.courses

import app.store.UserStore

internal suspend fun FriendRemovedSnackbarCoroutine() {
    UserStore.snackbarHostState.value.showSnackbar("Friend has been removed")
}
