/*
 * Wraps a Context as a no-argument callback that runs onScorecardSubmitted on that context when it
 * is invoked.
 */
package scorecard

import android.content.Context
import app.util.onScorecardSubmitted

class ContextLauncher(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.onScorecardSubmitted()
    }
}
