package app.auth

import K0.b_2.b_3
import io.intercom.android.sdk.Intercom

object IntercomLogoutAction : (b_3) -> Unit {
    /**
     * Logs out first, so the unidentified login that follows starts a fresh session.
     */
    override fun invoke(it: b_3) {
        Intercom.client().logout()
        Intercom.client().loginUnidentifiedUser(IntercomHomeCallback())
    }
}
