/*
 * Wraps a Context as a no-argument callback that hands it to launchFromContext each time it is
 * invoked.
 */
package scorecard

import android.content.Context
import app.util.launchFromContext

internal class LaunchContextAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        launchFromContext(
            context
        )
    }
}
