/*
 * Completion callback that ignores its Void result and only writes a debug log line.
 */
package app.telvono.viewmodels

import android.util.Log

object FcmTokenLogger : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        Log.d("FCM Token", "installation has been saved")
    }
}
