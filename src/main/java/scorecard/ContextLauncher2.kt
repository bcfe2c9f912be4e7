/*
 * Adapts a one-string callback into a launch from the held context; the string argument is
 * ignored.
 */
package scorecard

import android.content.Context
import app.util.launchFromContext

class ContextLauncher2(private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        launchFromContext(context)
    }
}
