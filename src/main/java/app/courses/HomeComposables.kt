/*
 * Holds the home screen's composable lambdas. The two animated lambdas build AdaptiveScaffold
 * sections: a small centred card whose header is the cropped app image and whose content is a
 * padded TextHeader, and a medium bottom card that shows the NoLocationPermission notice. The
 * remaining lambdas supply the slots those scaffolds fill.
 */
package app.courses

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.round.ui.NoLocationPermission
import app.ui.icons.IconProvider
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.CardSize
import app.ui.textfield.SectionAlignment
import app.ui.textfield.TextHeader
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimensions
import com.example.telvono.R

internal object HomeComposables {

    val settingsContent: @Composable () -> Unit = {
        Icon(IconProvider.settings, "settings")
    }

    /**
     * dividerContent and statusHeaderContent are read when this lambda runs, not when the object
     * is initialised, so declaring them later is fine. Moving either reference outside the lambda
     * would read them before they are set.
     */
    val animatedCenterContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AdaptiveScaffold(size = CardSize.SMALL, alignment = SectionAlignment.CENTER, header = { statusHeaderContent(Modifier) }, content = dividerContent)
    }

    /**
     * Padding is applied before fillMaxWidth, so the header fills the width that remains inside
     * the theme padding on every side.
     */
    val dividerContent: @Composable (Modifier) -> Unit = { modifier ->
        TextHeader(modifier.padding(all = AppTheme.dimensions.padding).fillMaxWidth())
    }
    /**
     * Crop scales the image to fill whatever bounds the caller's modifier gives it and clips the
     * overflow.
     */
    val statusHeaderContent: @Composable (Modifier) -> Unit = { modifier ->
        Image(
            painter = painterResource(R.drawable.telvono),
            contentDescription = "Greenside",
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
    /**
     * Horizontal padding comes from AppTheme.dimensions and vertical padding from
     * LocalAppDimensions.current; the second argument is positional and maps to vertical.
     */
    val spacerContent: @Composable (Modifier) -> Unit = { modifier ->
        NoLocationPermission(modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding, LocalAppDimensions.current.verticalPadding))
    }
    val animatedBottomContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AdaptiveScaffold(size = CardSize.MEDIUM, alignment = SectionAlignment.BOTTOM, content = spacerContent)
    }
}
