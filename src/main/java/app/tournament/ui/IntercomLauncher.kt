/*
 * Ignores the tournament and presents the Intercom messenger. The private constructor makes the
 * shared instance the only one.
 */
package app.tournament.ui

import com.example.telvono.models.Tournament
import io.intercom.android.sdk.Intercom

class IntercomLauncher private constructor() : (Tournament) -> Unit {
    override fun invoke(obj: Tournament) {
        Intercom.client().present()
    }

    companion object {
        val instance = IntercomLauncher()
    }
}
