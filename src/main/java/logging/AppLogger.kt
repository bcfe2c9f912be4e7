package logging

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's log of what happened before a crash: lines go to the Crashlytics log once Firebase runs
 * in this process; before that (or where Firebase is not set up) they are dropped.
 */
object AppLogger {
    @JvmStatic
    fun get(): AppLogger = this

    fun log(message: String) {
        val firebaseRunning = try {
            FirebaseApp.getInstance()
            true
        } catch (e: IllegalStateException) {
            false
        }
        if (firebaseRunning) {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }
}
