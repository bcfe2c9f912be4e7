/*
 * A no-argument composable fixed to one round at construction, which it draws at full width
 * through LiveScorecardListInfoGroup. It passes onClick as the primary handler and
 * onSecondaryClick as the secondary one.
 */
package app.round.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ScorecardLayoutLambda(
    private val round: UserLiveScorecard,
    private val onClick: (UserLiveScorecard) -> Unit,
    private val onSecondaryClick: (UserLiveScorecard) -> Unit
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        LiveScorecardListInfoGroup(
            round,
            Modifier.fillMaxWidth(),
            onPrimaryClick = onClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}
