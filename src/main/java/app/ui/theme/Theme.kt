/*
 * Defines the theme's token holders as immutable data classes whose defaults are the token values,
 * exposes each one through a static CompositionLocal, and provides them, together with a light
 * Material3 scheme, from AppTheme. Any read made outside AppTheme falls back to a fresh default
 * instance. The many aliases, functions and AppTheme object members all resolve to the same few
 * locals. Screens therefore get consistent values only when their content is composed inside
 * AppTheme, or inside GolfStatusTheme, which delegates to it.
 */
package app.ui.theme

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's one theme: Material3 colours plus the spacing, colour, shape, elevation and text-style
 * tokens the screens read. [AppTheme] wraps the main activity, [GolfStatusTheme] the scorecard one.
 */
@Immutable
data class Dimensions(
    val xxs: Dp = 2.dp,
    val xs: Dp = 4.dp,
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 12.dp,
    val large: Dp = 16.dp,
    val extraLarge: Dp = 24.dp,
    val extraExtraLarge: Dp = 32.dp,
    val spacing: Dp = 8.dp,
    val spacingExtraSmall: Dp = 4.dp,
    val spacingSmall: Dp = 8.dp,
    val spacingMedium: Dp = 12.dp,
    val spacingLarge: Dp = 16.dp,
    val padding: Dp = 16.dp,
    val horizontal: Dp = 16.dp,
    val vertical: Dp = 8.dp,
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 8.dp,
    val topPadding: Dp = 16.dp,
    val screenPadding: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val contentPaddingHorizontal: Dp = 16.dp,
    val contentPaddingVertical: Dp = 8.dp,
    val contentSpacing: Dp = 8.dp,
    val sectionPadding: Dp = 16.dp,
    val sectionVerticalPadding: Dp = 8.dp,
    val sectionSpacing: Dp = 16.dp,
    val headerPadding: Dp = 16.dp,
    val cardPadding: Dp = 12.dp,
    val cardPaddingVertical: Dp = 8.dp,
    val cardVerticalPadding: Dp = 8.dp,
    val itemPadding: Dp = 8.dp,
    val itemSpacing: Dp = 8.dp,
    val fieldSpacing: Dp = 12.dp,
    val rowSpacing: Dp = 8.dp,
    val columnSpacing: Dp = 8.dp,
    val listPadding: Dp = 8.dp,
    val listSpacing: Dp = 8.dp,
    val scoreSpacing: Dp = 4.dp,
    val barSpacing: Dp = 4.dp,
    val gutter: Dp = 8.dp,
    val buttonPadding: Dp = 12.dp,
    val buttonSpacing: Dp = 8.dp,
    val actionSpacing: Dp = 8.dp,
    val height: Dp = 8.dp,
    val verticalSpacing: Dp = 8.dp,
)

/**
 * These defaults apply only outside AppTheme; inside it, surface and textColor are replaced from
 * the light scheme and every other field keeps its default.
 */
@Immutable
data class AppColors(
    val accent: Color = Color(0xFF2E7D32),
    val outline: Color = Color(0xFF79747E),
    val linkColor: Color = Color(0xFF1565C0),
    val textColor: Color = Color(0xFF1C1B1F),
    val surface: Color = Color(0xFFFFFBFE),
    val baseColor: Color = Color(0xFF2E7D32),
    val selectedColor: Color = Color(0xFFF9A825),
)

/**
 * With the defaults, cards get 12.dp corners and containers get 8.dp corners.
 */
@Immutable
data class AppShapes(
    val card: Shape = RoundedCornerShape(12.dp),
    val container: Shape = RoundedCornerShape(8.dp),
) {
    // Reads the same value as the container property and adds nothing to it.
    companion object {
        fun containerShape(shapes: AppShapes): Shape = shapes.container
    }
}

/**
 * Only size and weight are set, so colour and font family stay unspecified until a style is merged
 * with another.
 */
@Immutable
data class AppTextStyles(
    val label: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val body: TextStyle = TextStyle(fontSize = 14.sp),
)

/**
 * Elevations run from 1.dp for small, through 4.dp, to 8.dp for large.
 */
@Immutable
data class Elevations(
    val small: Dp = 1.dp,
    val medium: Dp = 4.dp,
    val large: Dp = 8.dp,
)

/**
 * Holds the text fields' style, 16.sp by default.
 */
@Immutable
data class TextFieldTheme(val textStyle: TextStyle = TextStyle(fontSize = 16.sp))

/**
 * Static locals make every composable under a provider recompose when the provided value changes,
 * instead of tracking individual readers. Each default lambda builds the class with its default
 * values.
 */
val LocalAppDimensions = staticCompositionLocalOf { Dimensions() }
val LocalAppColors = staticCompositionLocalOf { AppColors() }
val LocalShapes = staticCompositionLocalOf { AppShapes() }
val LocalTextStyles = staticCompositionLocalOf { AppTextStyles() }
val LocalElevations = staticCompositionLocalOf { Elevations() }
val LocalTextFieldTheme = staticCompositionLocalOf { TextFieldTheme() }

// Other names callers use for the same tokens.
val LocalDimensions = LocalAppDimensions
/**
 * Each alias is the same CompositionLocal object, so providing LocalAppDimensions provides all of
 * them as well.
 */
val LocalDimens = LocalAppDimensions
val LocalSpacing = LocalAppDimensions
val DimensLocals = LocalAppDimensions
val AppColorsLocal = LocalAppColors
val LocalElevation = LocalElevations
/**
 * Despite its name, this alias also carries the Dimensions class and not a grid-specific type.
 */
val LocalGridItem = LocalAppDimensions
val AppDimensions = LocalAppDimensions

@Composable
@ReadOnlyComposable
fun appDimensions(): Dimensions = LocalAppDimensions.current

@Composable
@ReadOnlyComposable
fun dimensions(): Dimensions = LocalAppDimensions.current

@Composable
@ReadOnlyComposable
fun currentDimensions(): Dimensions = LocalAppDimensions.current

val spacing: Dimensions
    @Composable @ReadOnlyComposable get() = LocalAppDimensions.current

val appSpacing: Dimensions
    @Composable @ReadOnlyComposable get() = LocalAppDimensions.current

/** The tokens under the theme's name, for callers that write `AppTheme.dimensions` and the like. */
object AppTheme {
    /**
     * Each value member reads one of two locals; the members from LocalAppDimensions down return
     * the CompositionLocal itself rather than its current value.
     */
    val current: Dimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
    val dimensions: Dimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
    val spacing: Dimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
    val dimens: Dimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
    val values: Dimensions
        @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val LocalAppDimensions get() = app.ui.theme.LocalAppDimensions
    val LocalDimensions get() = app.ui.theme.LocalAppDimensions
    val LocalSpacing get() = app.ui.theme.LocalAppDimensions
    /**
     * Without the JvmName, the getter of localDimensions and the getter of LocalDimensions would
     * both compile to getLocalDimensions and clash on the JVM; the same holds for localSpacing and
     * LocalSpacing.
     */
    @get:JvmName("localDimensionsAlias") val localDimensions get() = app.ui.theme.LocalAppDimensions
    @get:JvmName("localSpacingAlias") val localSpacing get() = app.ui.theme.LocalAppDimensions
}

/** Shapes the kit's images and sheets take, as extensions of the Material shapes. */
val Shapes.roundedImageShape: Shape get() = medium
/**
 * Both this shape and noCorners build a new zero-corner shape on each read.
 */
val Shapes.squareImageShape: Shape get() = RoundedCornerShape(CornerSize(0.dp))
val Shapes.noCorners: Shape get() = RoundedCornerShape(CornerSize(0.dp))

/**
 * This returns the Material medium shape, not AppShapes.card.
 */
fun cardShape(shapes: Shapes): Shape = shapes.medium

/**
 * With the default Dimensions, small is 8.dp, so the corner radius is 8.dp.
 */
object ShapeProvider {
    /** A rounded shape whose corner follows the given dimensions' small spacing. */
    fun shape(dimensions: Dimensions): Shape = RoundedCornerShape(dimensions.small)
}

/** The colour with its alpha replaced. */
fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/** Font weights of the text styles. */
object Color2 {
    // The value is a FontWeight despite the object's name, with SemiBold being weight 600.
    val emphasized = FontWeight.SemiBold
}

/**
 * Any roles not listed keep the lightColorScheme defaults; only AppTheme uses this scheme.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF2E7D32),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFB9F6CA),
    onPrimaryContainer = Color(0xFF002106),
    secondary = Color(0xFF52634F),
    onSecondary = Color.White,
    tertiary = Color(0xFF1565C0),
    onTertiary = Color.White,
    background = Color(0xFFFCFDF7),
    onBackground = Color(0xFF1A1C19),
    surface = Color(0xFFFCFDF7),
    onSurface = Color(0xFF1A1C19),
    error = Color(0xFFBA1A1A),
    onError = Color.White,
)

/**
 * Always applies the light scheme; no branch here selects a dark scheme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // A new token instance is provided for every local, so the defaults hold everywhere except for
    // the two colours taken from the scheme.
    CompositionLocalProvider(
        LocalAppDimensions provides Dimensions(),
        LocalAppColors provides AppColors(surface = LightColors.surface, textColor = LightColors.onSurface),
        LocalShapes provides AppShapes(),
        LocalTextStyles provides AppTextStyles(),
        LocalElevations provides Elevations(),
        LocalTextFieldTheme provides TextFieldTheme(),
    ) {
        // MaterialTheme sits inside the providers, so content can read both the Material values
        // and the app's tokens.
        MaterialTheme(colorScheme = LightColors, content = content)
    }
}

/** The scorecard activity's name for the same theme. */
@Composable
fun GolfStatusTheme(content: @Composable () -> Unit) = AppTheme(content)
