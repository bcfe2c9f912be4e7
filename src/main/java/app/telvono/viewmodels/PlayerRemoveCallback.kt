/*
 * Lets a handler for non-null PlayerRemoveResponse take a nullable response; a null response is
 * dropped without calling it.
 */
package app.telvono.viewmodels

import com.example.telvono.api.responses.PlayerRemoveResponse

class PlayerRemoveCallback(private val callback: (PlayerRemoveResponse) -> Unit) :
    (PlayerRemoveResponse?) -> Unit {
    override fun invoke(it: PlayerRemoveResponse?) {
        callback(it ?: return)
    }
}
