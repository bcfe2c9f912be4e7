/*
 * Supplies the body of an animated-visibility block: a full-width scorecard list on the theme
 * background, pushed down by the current inset whenever a sponsor is set. Both sponsor and
 * contentInsets are MutableState read during composition, so changing either one recomposes the
 * list with new padding.
 */
package scorecard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.golf.state.ScoringState
import app.ui.theme.LocalAppDimensions
import com.example.data.models.tms.TournamentSponsor
import app.actions.LiveScorecardAction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState

class SponsorVisibilityContent(
    private val state: ScoringState,
    private val onDismiss: (LiveScorecardAction) -> Unit,
    private val flags: Int,
    private val sponsor: MutableState<TournamentSponsor?>,
    private val contentInsets: MutableState<Dp>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(content: AnimatedVisibilityScope) {
        var modifier =
            Modifier.fillMaxWidth(1f)
                .background(MaterialTheme.colorScheme.background, RectangleShape)

        // With no sponsor, the list starts at the top with no added offset; when padding is added,
        // it goes only on the top edge.
        if (sponsor.value != null) {
            modifier = modifier.padding(0.dp, contentInsets.value, 0.dp, 0.dp)
        }
        // Content padding uses the theme's horizontal value on both sides and its vertical value
        // at top and bottom, inside the outer modifier's padding; dismiss actions pass straight to
        // onDismiss.
        ScorecardList(
            modifier = modifier,
            state = state,
            flag = true,
            onDismiss = onDismiss,
            contentPadding =
                PaddingValues(
                    start = LocalAppDimensions.current.contentPaddingHorizontal,
                    top = LocalAppDimensions.current.contentPaddingVertical,
                    end = LocalAppDimensions.current.contentPaddingHorizontal,
                    bottom = LocalAppDimensions.current.contentPaddingVertical,
                ),
        )
    }
}
