/*
 * Opens a page string as an ACTION_VIEW intent; startActivity throws ActivityNotFoundException
 * when no installed app handles the parsed URI.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri

class PageLinkLauncher(
    private val context: Context,
) : (String) -> Unit {

    override operator fun invoke(page: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(page)
        }
        context.startActivity(Intent(intent))
    }
}
