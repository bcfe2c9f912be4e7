/*
 * Shows a "Could not post to GHIN." snackbar on the main dispatcher, because showSnackbar suspends
 * and must run inside a coroutine.
 */
package app.telvono.viewmodels

import app.store.UserStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PostToGhinLauncher : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            UserStore.snackbarHostState.value.showSnackbar("Could not post to GHIN.")
        }
    }
}
