/*
 * Click action that launches a coroutine in the given scope and passes the pager state to
 * NextHoleSuspendLambda.
 */
package scorecard

import androidx.compose.foundation.pager.PagerState as J_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchInScopeNotesAction(private val scope: CoroutineScope,
    private val dataSource: J_2) : () -> Unit {
    override fun invoke() {
        scope.launch {
            NextHoleSuspendLambda(dataSource)
        }
    }

}
