/*
 * Receives the result of an unidentified Intercom login started by IntercomLogoutAction. On
 * success it presents the Intercom Home space; on failure it only logs an error.
 */
package app.auth

import android.util.Log
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback

class IntercomHomeCallback : IntercomStatusCallback {
    override fun onSuccess() {
        val intercom = Intercom.client()
        intercom.present(IntercomSpace.Home)
    }

    override fun onFailure(intercomError: IntercomError) {
        Log.e("intercom", "Intercom is not currently available")
    }
}
