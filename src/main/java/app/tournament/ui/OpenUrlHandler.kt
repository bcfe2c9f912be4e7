/*
 * Function object that passes each URL, with the stored Context, to IntentHelper.openUrl.
 */
package app.tournament.ui

import android.content.Context
import app.telvono.util.IntentHelper

// Simple URL opener
class OpenUrlHandler(private val context: Context): (String) -> Unit {
    override fun invoke(url: String) {
        IntentHelper.openUrl(context, url)
    }
}
