/*
 * Lazy list item that shows the current sponsor's mobile logo at full width in an ultra-wide
 * frame, over a surface background at 90% alpha in the theme's container shape; tapping the logo
 * opens the sponsor website through OpenSponsorWebsiteAction.
 */
package scorecard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.example.data.models.tms.TournamentSponsor
import app.ui.textfield.AspectRatio
import app.ui.textfield.ImageSize
import app.ui.textfield.ShowImage
import app.ui.theme.AppColorsLocal
import app.ui.theme.LocalShapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import app.golf.GolfUtils
import app.ui.theme.AppShapes

// lambda
class SponsorLogoItem(
    @JvmField val context: Context,
    @JvmField val sponsorState: MutableState<TournamentSponsor?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Theme color and shape are read from composition locals on each composition, so the
        // background follows theme changes.
        val background = Modifier.fillMaxWidth(1.0f).background(
            GolfUtils.withAlpha(
                0.9f,
                AppColorsLocal.current.surface
            ),
            AppShapes.containerShape(LocalShapes.current)
        )
        // The !! means this item must only be composed while the state holds a sponsor; a null
        // value throws here.
        val sponsor = sponsorState.value
        ShowImage(
            modifier = background,
            contentScale = ContentScale.Fit,
            imageUrl = sponsor!!.mobile_logo,
            size = ImageSize.FULL_WIDTH,
            ratio = AspectRatio.ULTRA_WIDE,
            onClick = OpenSponsorWebsiteAction(context, sponsorState)
        )
    }
}
