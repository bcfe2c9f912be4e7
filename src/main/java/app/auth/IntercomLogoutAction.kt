/*
 * Link click handler that ignores the clicked range, logs out of Intercom, then logs in
 * unidentified, reporting to IntercomHomeCallback.
 */
package app.auth

import androidx.compose.ui.text.AnnotatedString
import io.intercom.android.sdk.Intercom

object IntercomLogoutAction : (AnnotatedString.Range<String>) -> Unit {
    override fun invoke(it: AnnotatedString.Range<String>) {
        Intercom.client().logout()
        Intercom.client().loginUnidentifiedUser(IntercomHomeCallback())
    }
}
