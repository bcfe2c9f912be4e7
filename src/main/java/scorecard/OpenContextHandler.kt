package scorecard

import android.content.Context
import I1.a_2

/**
 * Ignores the passed string and passes only the context on.
 */
internal class OpenContextHandler(private val context: Context) : (String) -> Unit {
    override fun invoke(it: String) {
        a_2.I(context)
    }
}
