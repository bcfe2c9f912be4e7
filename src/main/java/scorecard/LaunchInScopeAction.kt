/*
 * Click action that starts a coroutine in the given scope and hands the pager state to
 * PreviousHoleLoader.
 */
package scorecard

import androidx.compose.foundation.pager.PagerState as J_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchInScopeAction(private val scope: CoroutineScope,
    private val dataSource: J_2) : () -> Unit {
    override fun invoke() {
        scope.launch {
            PreviousHoleLoader(dataSource)
        }
    }

}
