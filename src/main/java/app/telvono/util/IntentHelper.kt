package app.telvono.util

import android.content.Context
import app.auth.PageLinkLauncher

/** Opens web pages outside the app. */
object IntentHelper {
    /** Opens [url] in whatever app shows web pages. */
    fun openUrl(context: Context, url: String) = PageLinkLauncher(context)(url)
}
