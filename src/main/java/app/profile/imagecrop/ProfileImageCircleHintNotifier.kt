package app.profile.imagecrop

import app.store.UserStore

// Profile image page: snackbar hint shown when the image does not fit the crop circle.
@Suppress("unused")
class ProfileImageCircleHintNotifier() {
    /**
     * Suspends until the snackbar is dismissed, so callers must invoke it from a coroutine.
     */
    public suspend operator fun invoke() {
        UserStore.snackbarHostState.value.showSnackbar("Please make sure image fits inside the circle.")
    }
}
