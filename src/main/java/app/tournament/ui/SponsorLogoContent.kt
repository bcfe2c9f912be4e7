/*
 * Holds one tournament sponsor and, when invoked from composition, draws that sponsor's logo URL
 * as a full-width image in the wide aspect ratio.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import com.example.data.models.tms.TournamentSponsor
import app.ui.textfield.AdvancedImage
import app.ui.textfield.AdvancedImageDescription
import app.ui.textfield.AspectRatio

class SponsorLogoContent(
    private val sponsor: TournamentSponsor
) {

    @Composable
    operator fun invoke() {

        AdvancedImage(
            url = sponsor.logo,
            contentDescription = AdvancedImageDescription.FULL_WIDTH,
            aspectRatio = AspectRatio.WIDE,
        )

    }
}
