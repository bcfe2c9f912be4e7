/*
 * Shows a tournament's logo from its URL as an extra-large, wide image.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import app.ui.textfield.AspectRatio
import app.ui.textfield.ImageSize
import app.ui.textfield.ShowImage
import com.example.telvono.models.Tournament
import androidx.compose.ui.layout.ContentScale

@Composable
fun TournamentLogoContent(
    tournament: Tournament
) {
    // FillWidth keeps the aspect ratio while matching the width, so a taller logo may be cropped.
    ShowImage(
        contentScale = ContentScale.FillWidth,
        imageUrl = tournament.logo,
        imageSize = ImageSize.XX_LARGE,
        aspectRatio = AspectRatio.WIDE,
    )
}
