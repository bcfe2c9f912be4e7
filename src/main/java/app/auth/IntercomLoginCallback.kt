/*
 * Receives the result of the unidentified login that IntercomLoginAction starts. Its behavior
 * matches IntercomHomeCallback: on success it presents the Home space, and on failure it only logs
 * an error under the "intercom" tag.
 */
package app.auth

import android.util.Log
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback

class IntercomLoginCallback : IntercomStatusCallback {
    override fun onSuccess() {
        val intercom = Intercom.client()
        intercom.present(IntercomSpace.Home)
    }

    override fun onFailure(intercomError: IntercomError) {
        Log.e("intercom", "Intercom is not currently available")
    }
}
