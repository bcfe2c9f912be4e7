package app.util

import android.content.Context
import app.telvono.util.IntentHelper

/** Opens [url] in whatever app shows web pages. */
fun openUrl(context: Context, url: String) = IntentHelper.openUrl(context, url)
