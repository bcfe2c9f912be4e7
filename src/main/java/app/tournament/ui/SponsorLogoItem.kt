/*
 * Shows a sponsor's mobile logo as a full-width, ultra-wide image inside a box aligned to the top
 * start. The caller supplies the outer modifier when invoking the item, and AppTheme content
 * padding is added after it.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.textfield.AspectRatio
import app.ui.textfield.ImageSize
import app.ui.textfield.ShowImage
import app.ui.theme.AppTheme
import com.example.data.models.tms.TournamentSponsor

class SponsorLogoItem(
    private val sponsor: TournamentSponsor,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        Box(
            modifier = modifier.padding(AppTheme.spacing.contentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // ContentScale.Crop fills the ultra-wide area and trims whatever part of the logo does
            // not fit that ratio.
            ShowImage(
                contentScale = ContentScale.Crop,
                photoUrl = sponsor.mobile_logo,
                imageSize = ImageSize.FULL_WIDTH,
                aspectRatio = AspectRatio.ULTRA_WIDE,
            )
        }
    }
}
