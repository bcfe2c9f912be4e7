/*
 * Ignores its String, logs out of Intercom, then logs in an unidentified user.
 */
package app.auth

import io.intercom.android.sdk.Intercom

object IntercomLoginAction : (String) -> Unit {
    override fun invoke(it: String) {
        Intercom.client().logout()
        Intercom.client().loginUnidentifiedUser(IntercomLoginCallback())
    }
}
