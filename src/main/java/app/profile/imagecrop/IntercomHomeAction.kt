/*
 * Singleton click callback that opens Intercom's home space and ignores the route it receives.
 */
package app.profile.imagecrop

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

// Define actions as objects
object IntercomHomeAction : (String) -> Unit {
    override fun invoke(route: String) {
        Intercom.client().present(IntercomSpace.Home)
    }
}
