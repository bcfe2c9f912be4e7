package app.profile.imagecrop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.store.UserStore

// GHIN connect page: resets the flag and announces the update in a snackbar.
class GhinConnectDismissAction(
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>
): () -> Unit {
    /**
     * Clears the loading flag before the snackbar is launched, so the page stops showing progress
     * even while the message is still queued.
     */
    override operator fun invoke() {
        loading.value = false
        scope.launch { UserStore.snackbarHostState.value.showSnackbar("GHIN has been updated") }
    }
}
