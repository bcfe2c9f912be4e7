package app.profile.imagecrop

import androidx.navigation.NavController
import app.store.UserStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Profile image page: leaves the page and announces the update in a snackbar.
class ProfileImageSaveAction(
    private val scope: CoroutineScope,
    private val navController: NavController
): () -> Unit {
    override operator fun invoke() {
        // Navigation runs first and the snackbar after it in the same coroutine, so the message
        // appears once the page has been left; the scope must outlive this page.
        scope.launch {
            navController.popBackStack()
            UserStore.snackbarHostState.value.showSnackbar("Profile image has been updated")
        }
    }
}
