/*
 * Selection handler that ignores its argument and calls launchFromContext with the held Context.
 */
package scorecard

import android.content.Context
import app.util.launchFromContext

internal class OpenContextHandler(private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        launchFromContext(context)
    }
}
