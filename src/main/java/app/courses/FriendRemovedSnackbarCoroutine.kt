package app.courses

import app.golf.state.UserStore

/**
 * Suspends until the snackbar is dismissed, so call it from a coroutine scope.
 */
internal suspend fun FriendRemovedSnackbarCoroutine() {
    UserStore.snackbarHost.showSnackbar("Friend has been removed")
}
