/*
 * Callback that sets the given Compose state flag to true.
 */
package app.auth

import androidx.compose.runtime.MutableState

class SetFlagAction(private val flag: MutableState<Boolean>): () -> Unit {
    override operator fun invoke() {
        flag.value = true
    }
}
