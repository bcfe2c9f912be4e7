/*
 * Callback that sets the given Compose state flag to false.
 */
package app.auth

import androidx.compose.runtime.MutableState

class ResetFlagAction(private val flag: MutableState<Boolean>): () -> Unit {
    override operator fun invoke() {
        flag.value = false
    }
}
