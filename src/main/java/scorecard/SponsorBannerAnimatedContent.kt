/*
 * Places a lazy column at the top centre of the enclosing box, padded by the theme's xs spacing.
 * It shows the sponsor logo when one is available and writes its own measured width, in dp, into
 * sizeState whenever its size changes.
 */
package scorecard

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.example.data.models.tms.TournamentSponsor
import app.ui.theme.AppTheme

@Composable
fun BoxScope.SponsorBannerAnimatedContent(
    sizeState: MutableState<Dp>,
    density: Density,
    sponsorState: MutableState<TournamentSponsor?>,
    context: Context
) {
    LazyColumn(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(AppTheme.spacing.xs)
            .onSizeChanged(
                remember(sizeState, density) {
                    { size: IntSize -> sizeState.value = with(density) { size.width.toDp() } }
                }
            ),
        content = SponsorLogoLazyLambda(context, sponsorState)
    )
}
