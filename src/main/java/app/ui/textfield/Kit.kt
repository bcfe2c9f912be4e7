/*
 * Compose building blocks for forms, buttons, headers, dividers, avatars, tags, page sections,
 * lazy lists and score boxes, each driven by one of the small enums declared first. Button drawing
 * is centralised in ButtonByVariant: FormHeader and SectionHeader turn their action models into
 * calls to it, and ButtonShape.toShape is shared by it and StatusTag. Almost every composable here
 * is stateless and rebuilds its output from its parameters. ValidatedTextField is the exception:
 * it remembers whether the field has been touched and focused, and it shows an error only after
 * the first accepted edit or the first loss of focus.
 */
package app.ui.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.LocalAppDimensions
import coil.compose.AsyncImage

/** How a button is drawn. ButtonStyle, ButtonType, ButtonColor and ButtonTone name the same set. */
enum class ButtonVariant { NORMAL, PRIMARY, SECONDARY, ELEVATED, TONAL, OUTLINED, TRANSPARENT, ICON, SEGMENTED, CANCEL }

/** A button's emphasis; it picks the label's text style. ButtonSize names the same set. */
enum class ButtonRole {
    NORMAL, PRIMARY, SECONDARY, ELEVATED;

    /**
     * PRIMARY gives 16sp SemiBold and SECONDARY gives 14sp Medium. NORMAL and ELEVATED both fall
     * to the else branch, 14sp Normal, so a button passing ButtonRole.ELEVATED gets the same label
     * as NORMAL.
     */
    fun textStyle(): TextStyle = when (this) {
        PRIMARY -> TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        SECONDARY -> TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        else -> TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    }
}

/**
 * ButtonShape.toShape maps these to corner shapes: a full pill, square segments, or 8dp rounding.
 */
enum class ButtonShape { NORMAL, PILL, SEGMENTED }

/** How a group of buttons is laid out. */
enum class ButtonOrientation { HORIZONTAL, VERTICAL, GRID }

/**
 * Section.type defaults to VERTICAL.
 */
enum class FormOrientation { HORIZONTAL, VERTICAL }

/**
 * Picks HorizontalDivider or VerticalDivider in AppDivider.
 */
enum class DividerOrientation { HORIZONTAL, VERTICAL }

enum class ListOrientation { HORIZONTAL, VERTICAL }

/**
 * TextInputField maps HEADER, TITLE and SUBTITLE to titleLarge, titleMedium and titleSmall,
 * DIVIDER to labelMedium and NORMAL to bodyMedium.
 */
enum class LabelType { NORMAL, TITLE, SUBTITLE, HEADER, DIVIDER }

/** What a text is for; the section layouts pick its style from it. */
enum class TextRole {
    PRIMARY, HEADER, TITLE, BODY, BODY_REGULAR, LABEL, BUTTON, ERROR, DISABLED, PLACEHOLDER, INPUT, SUBSECTION, CODE,
    HINT, MESSAGE, HEADLINE_3, DISPLAY_SMALL, OVERLINE_2, OVERLINE_3
}

enum class ImageShape { CIRCLE, SQUARE, ROUNDED }

/** Image sizes; applySize maps the first seven by ordinal to 16, 24, 36, 56, 84, 120 and 180 dp. */
enum class ImageSize { XX_SMALL, X_SMALL, SMALL, MEDIUM, LARGE, X_LARGE, XX_LARGE, FULL_WIDTH }

/**
 * AdaptiveScaffold turns these into width fractions: SMALL 0.6, MEDIUM 0.8, LARGE 0.9, FULL the
 * whole width, and AUTO no width constraint.
 */
enum class CardSize { SMALL, MEDIUM, LARGE, FULL, AUTO }

enum class PagerIndicatorPosition { TOP, BOTTOM, HIDDEN }

enum class ScoreType { SCORE_EAGLE, SCORE_BIRDIE, SCORE_PAR, SCORE_BOGIE, SCORE_DOUBLE }

enum class ScoreBoxType { HOLE, STARTING_HOLE, PAR, SCORE, POINTS }

/**
 * The side length of an Avatar box; the status dot is a quarter of it, e.g. MEDIUM 48dp gives a
 * 12dp dot.
 */
enum class AvatarSize(val size: Dp) { SMALL(32.dp), MEDIUM(48.dp), LARGE(72.dp) }

/**
 * Applied with aspectRatio after the fixed size, so WIDE asks for a 4:3 box inside the size given
 * by AvatarSize.
 */
enum class AvatarRatio(val ratio: Float) { SQUARE(1f), WIDE(4f / 3f) }

/**
 * CIRCLE clips to a circle; SQUARE clips to 8dp rounded corners.
 */
enum class AvatarShape { CIRCLE, SQUARE }

enum class AvatarIndicatorShape { NONE, CIRCLE }

/** The form items of sections and empty lists are drawer actions. */
typealias FormItem = DrawerAction

/**
 * RoundedCornerShape(50) is a percentage, giving fully round ends. Zero corners let segmented
 * buttons meet edge to edge.
 */
private fun ButtonShape.toShape(): Shape = when (this) {
    ButtonShape.PILL -> RoundedCornerShape(50)
    ButtonShape.SEGMENTED -> RoundedCornerShape(0.dp)
    ButtonShape.NORMAL -> RoundedCornerShape(8.dp)
}

/**
 * One button for every variant: the label is [text] (or [title]) with optional icons, or the given
 * [content].
 */
@Composable
fun ButtonByVariant(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    title: String = text,
    variant: ButtonVariant = ButtonVariant.NORMAL,
    type: ButtonVariant = variant,
    shape: ButtonShape = ButtonShape.NORMAL,
    size: ButtonRole = ButtonRole.PRIMARY,
    role: ButtonRole = size,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Computed once for every variant except ICON, because IconButton takes no shape.
    val buttonShape = shape.toShape()
    // A caller's content replaces the whole built label, so title, both icons and trailingContent
    // are then ignored.
    val inner: @Composable RowScope.() -> Unit = content ?: {
        leadingIcon?.let { Icon(it, contentDescription = null, Modifier.size(18.dp)) }
        // With an empty title, neither the text nor the gap after the leading icon is drawn; the
        // icons still render at 18dp.
        if (title.isNotEmpty()) {
            if (leadingIcon != null) Spacer(Modifier.width(8.dp))
            // The default Color.Unspecified lets Text fall back to the button's own content
            // colour. Only the label is tinted, never the icons.
            Text(title, style = role.textStyle(), color = color)
        }
        trailingIcon?.let {
            // This gap is added even when there is no title, so an icon-only button still has 8dp
            // between its two icons.
            Spacer(Modifier.width(8.dp))
            Icon(it, contentDescription = null, Modifier.size(18.dp))
        }
        trailingContent?.invoke()
    }
    // type defaults to variant, so passing type overrides variant. The ten variants collapse onto
    // six Material buttons: SECONDARY draws as tonal, and SEGMENTED and CANCEL draw as outlined.
    when (type) {
        // IconButton's slot is not a RowScope, so the label is wrapped in a Row to supply the
        // receiver that inner needs.
        ButtonVariant.ICON -> IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Row(verticalAlignment = Alignment.CenterVertically, content = inner)
        }
        ButtonVariant.ELEVATED -> ElevatedButton(onClick, modifier, enabled, buttonShape, content = inner)
        ButtonVariant.TONAL, ButtonVariant.SECONDARY ->
            FilledTonalButton(onClick, modifier, enabled, buttonShape, content = inner)
        ButtonVariant.OUTLINED, ButtonVariant.SEGMENTED, ButtonVariant.CANCEL ->
            OutlinedButton(onClick, modifier, enabled, buttonShape, content = inner)
        ButtonVariant.TRANSPARENT -> TextButton(onClick, modifier, enabled, buttonShape, content = inner)
        // NORMAL and PRIMARY both get the default filled colours; the color parameter does not
        // reach the container.
        ButtonVariant.NORMAL, ButtonVariant.PRIMARY ->
            Button(onClick, modifier, enabled, buttonShape, ButtonDefaults.buttonColors(), content = inner)
    }
}

/** The drawer's actions in a row, a column or a grid. */
@Composable
fun ActionDrawerItems(orientation: ButtonOrientation, items: List<DrawerAction>) = when (orientation) {
    // Each orientation delegates to its own layout. The when is exhaustive, so a new
    // ButtonOrientation needs a branch here.
    ButtonOrientation.HORIZONTAL -> ActionDrawerRow(items)
    ButtonOrientation.VERTICAL -> ActionDrawerColumn(items)
    ButtonOrientation.GRID -> ActionDrawerGrid(items)
}

/** One form section: a title with its actions, and fields laid out by [type]. */
class Section(
    val title: String = "",
    val fields: List<TextFieldConfig> = emptyList(),
    val type: FormOrientation = FormOrientation.VERTICAL,
    val sectionActions: List<FormItem> = emptyList()
)

/** A form's or section's title row, with its actions at the end. */
@Composable
fun FormHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    items: List<FormItem> = emptyList(),
    fontWeight: FontWeight = FontWeight.Bold,
    titleContent: (@Composable () -> Unit)? = null
) {
    /**
     * The weighted title box takes all the width left over, which pushes the action buttons to the
     * end of the row.
     */
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            // If both titleContent and title are given, both are drawn in the same Box, on top of
            // each other.
            if (titleContent != null) titleContent()
            if (title.isNotEmpty()) Text(title, fontWeight = fontWeight, style = MaterialTheme.typography.titleMedium)
        }
        // Each FormItem becomes one ButtonByVariant, with its title, click, type, size, shape,
        // enabled flag and icons copied across.
        items.forEach { item ->
            ButtonByVariant(
                title = item.title, onClick = item.onClick, type = item.type, size = item.size, shape = item.shape,
                enabled = item.enabled, leadingIcon = item.leadingIcon, trailingIcon = item.trailingIcon
            )
        }
    }
}

/**
 * Returns whichever divider the orientation selects; the colour defaults to the scheme's
 * outlineVariant.
 */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL
) = when (orientation) {
    DividerOrientation.HORIZONTAL -> HorizontalDivider(modifier, color = color)
    DividerOrientation.VERTICAL -> VerticalDivider(modifier, color = color)
}

/**
 * Forwards its arguments unchanged to AppDivider.
 */
@Composable
fun SectionDivider(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL
) = AppDivider(modifier, color, orientation)

/** The divider drawn between form sections. */
@Composable
fun sectionDivider() = AppDivider(Modifier.padding(vertical = LocalAppDimensions.current.itemSpacing))

/**
 * A text field that checks its value: once edited or left, a blank required value or one that
 * fails [validator] shows [errorMessage] (or the validator's label) under it.
 */
@Composable
fun ValidatedTextField(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String = "",
    placeholder: (@Composable () -> Unit)? = null,
    isRequired: Boolean = false,
    onValueChange: (String) -> Unit = {},
    onFocusChange: (String) -> Unit = {},
    label: (@Composable () -> Unit)? = title?.let { { Text(it) } },
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    maxLength: Int? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    isPassword: Boolean = false,
    errorMessage: String? = null,
    supportingText: String? = null,
    validator: ValidationRule = ValidationRule(),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // Remembered for as long as the field stays in composition and not keyed on text, so a field
    // that is untouched but empty and required shows no error when first drawn.
    var touched by remember { mutableStateOf(false) }
    // Holds the previous focus state so that a true-to-false change can be recognised as the user
    // leaving the field.
    var focused by remember { mutableStateOf(false) }
    // Example: with isRequired set and text "" after an edit, the field is invalid. If not
    // required, a blank value is always valid and the validator is skipped. A non-blank "abc" that
    // the validator rejects is invalid.
    val invalid = touched && ((isRequired && text.isBlank()) || (text.isNotBlank() && !validator.isValid(text)))
    // Precedence is errorMessage, then the validator's non-empty invalidLabel, then a generated
    // message; e.g. title "City" gives "City is required".
    val error = errorMessage ?: validator.invalidLabel.ifEmpty { "$title is required" }
    OutlinedTextField(
        value = text,
        onValueChange = { value ->
            if (maxLength == null || value.length <= maxLength) {
                // An edit longer than maxLength is dropped whole rather than truncated. With
                // maxLength 5, pasting 7 characters changes nothing and does not mark the field
                // touched.
                touched = true
                onValueChange(value)
            }
        },
        modifier = modifier.onFocusChanged { state ->
            if (focused && !state.isFocused) {
                touched = true
                // Passes the current text parameter, i.e. the value the caller last supplied, not
                // anything typed after it.
                onFocusChange(text)
            }
            // Updated after the check so that the check above compares against the previous state.
            focused = state.isFocused
        },
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        supportingText = when {
            // While the field is invalid, the error message replaces any supportingText.
            invalid -> { { Text(error, color = MaterialTheme.colorScheme.error) } }
            supportingText != null -> { { Text(supportingText) } }
            else -> null
        },
        isError = invalid,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
    )
}

/** A label in the style of its [type], as the section layouts show their headings. */
@Composable
fun TextInputField(modifier: Modifier = Modifier, hint: String, type: LabelType = LabelType.NORMAL, color: FontWeight? = null) {
    val style = when (type) {
        LabelType.HEADER -> MaterialTheme.typography.titleLarge
        LabelType.TITLE -> MaterialTheme.typography.titleMedium
        LabelType.SUBTITLE -> MaterialTheme.typography.titleSmall
        LabelType.DIVIDER -> MaterialTheme.typography.labelMedium
        LabelType.NORMAL -> MaterialTheme.typography.bodyMedium
    }
    // The parameter named color is a font weight; null keeps the weight of the chosen typography
    // style.
    Text(hint, modifier, style = style, fontWeight = color)
}

/** A user's picture: the image at [imageUrl], else [image] or [placeholder], clipped to [shape]. */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    image: ImageBitmap? = null,
    placeholder: Painter? = null,
    imageUrl: String? = null,
    size: AvatarSize = AvatarSize.MEDIUM,
    ratio: AvatarRatio = AvatarRatio.SQUARE,
    shape: AvatarShape = AvatarShape.CIRCLE,
    indicatorShape: AvatarIndicatorShape = AvatarIndicatorShape.NONE
) {
    val clip = if (shape == AvatarShape.CIRCLE) CircleShape else RoundedCornerShape(8.dp)
    // placeholder wins over the bitmap; when both are null there is no fallback.
    val fallback = placeholder ?: image?.let { BitmapPainter(it) }
    Box(modifier.size(size.size).aspectRatio(ratio.ratio)) {
        val imageModifier = Modifier.matchParentSize().clip(clip)
        // Without a URL the box draws the fallback or stays empty, but it keeps its size either
        // way.
        if (imageUrl.isNullOrEmpty()) {
            if (fallback != null) Image(fallback, null, imageModifier, contentScale = ContentScale.Crop)
        } else {
            // Coil shows the fallback while the image loads and again if loading fails.
            AsyncImage(imageUrl, null, imageModifier, placeholder = fallback, error = fallback, contentScale = ContentScale.Crop)
        }
        // The dot sits at the bottom-end corner, filled with primary. Its 2dp surface-coloured
        // ring separates it from the picture.
        if (indicatorShape == AvatarIndicatorShape.CIRCLE) {
            Box(
                Modifier.align(Alignment.BottomEnd).size(size.size / 4)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .border(BorderStroke(2.dp, MaterialTheme.colorScheme.surface), CircleShape)
            )
        }
    }
}

/** Where an adaptive scaffold places its content. ContentAlignment, ScaffoldAlignment and BottomAlignment name the same set. */
enum class SectionAlignment { TOP, CENTER, BOTTOM }

/** A small label, e.g. a round's state, drawn in the style of [style] and [color]. */
@Composable
fun StatusTag(
    text: String,
    modifier: Modifier = Modifier,
    style: ButtonVariant = ButtonVariant.OUTLINED,
    color: ButtonVariant = ButtonVariant.SECONDARY,
    shape: ButtonShape = ButtonShape.PILL
) {
    // The color parameter is a ButtonVariant used only to choose the tint: PRIMARY and NORMAL give
    // primary, CANCEL gives error, and anything else gives secondary.
    val tint = when (color) {
        ButtonVariant.PRIMARY, ButtonVariant.NORMAL -> MaterialTheme.colorScheme.primary
        ButtonVariant.CANCEL -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.secondary
    }
    // OUTLINED draws a 1dp tinted border. Any other style fills the shape with the tint at 15%
    // alpha.
    val box = if (style == ButtonVariant.OUTLINED) modifier.border(1.dp, tint, shape.toShape())
    else modifier.background(tint.copy(alpha = 0.15f), shape.toShape())
    // The padding comes after the border or background in the chain, so it sits inside the
    // outline.
    Text(text, box.padding(horizontal = 8.dp, vertical = 2.dp), color = tint, style = MaterialTheme.typography.labelSmall)
}

/**
 * A page section sized by [size] (or [cardSize]) under an optional [header]; [body] or [content]
 * receives the width modifier for that size and is placed by [alignment].
 */
@Composable
fun AdaptiveScaffold(
    modifier: Modifier = Modifier,
    size: CardSize = CardSize.AUTO,
    cardSize: CardSize = size,
    alignment: SectionAlignment = SectionAlignment.TOP,
    bottomAlignment: SectionAlignment = alignment,
    header: (@Composable () -> Unit)? = null,
    body: (@Composable (Modifier) -> Unit)? = null,
    content: (@Composable (Modifier) -> Unit)? = null
) {
    // Example: LARGE gives fillMaxWidth(0.9f), so on a 400dp screen the body gets 360dp. AUTO
    // passes an empty Modifier, leaving the width to the content.
    val width = when (cardSize) {
        CardSize.SMALL -> Modifier.fillMaxWidth(0.6f)
        CardSize.MEDIUM -> Modifier.fillMaxWidth(0.8f)
        CardSize.LARGE -> Modifier.fillMaxWidth(0.9f)
        CardSize.FULL -> Modifier.fillMaxWidth()
        CardSize.AUTO -> Modifier
    }
    // Only bottomAlignment is read; alignment matters only as its default.
    val place = when (bottomAlignment) {
        SectionAlignment.TOP -> Alignment.TopCenter
        SectionAlignment.CENTER -> Alignment.Center
        SectionAlignment.BOTTOM -> Alignment.BottomCenter
    }
    // The header spans the column above the aligned box. body and content are both invoked in that
    // box, so if both are given they overlap.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        header?.invoke()
        Box(Modifier.fillMaxWidth(), contentAlignment = place) {
            // The width modifier is handed to the lambdas, not applied to the Box; each lambda
            // must attach it for the CardSize to take effect.
            body?.invoke(width)
            content?.invoke(width)
        }
    }
}

/**
 * A lazy list of [items] under optional header rows, each item a clickable padded row drawn by
 * [itemContent], with a divider after it when [showDivider] is set.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> GSItemList(
    items: List<T>,
    modifier: Modifier = Modifier,
    header: (LazyListScope.() -> Unit)? = null,
    subHeader: (LazyListScope.() -> Unit)? = null,
    footer: (LazyListScope.() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    padding: PaddingValues = contentPadding,
    itemSpacing: Dp = 0.dp,
    showDivider: Boolean = true,
    onClick: (T) -> Unit = {},
    onItemClick: (T) -> Unit = onClick,
    itemContent: @Composable (T) -> Unit
) {
    // T is erased at run time, so these casts are unchecked.
    val renderer = LazyItemRenderer(
        items, padding, showDivider, { onItemClick(it as T) }, { itemContent(it as T) }, 0
    )
    // header and subHeader add their entries before the items, and footer adds after them, all
    // inside the same LazyListScope; itemSpacing also separates those entries.
    LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(itemSpacing)) {
        header?.invoke(this)
        subHeader?.invoke(this)
        // Items are emitted by index, and the renderer is invoked with the LazyItemScope as
        // receiver for each position.
        items(items.size) { index -> with(renderer) { invoke(index) } }
        footer?.invoke(this)
    }
}

/**
 * DIVIDER adds a rule under the header row.
 */
enum class HeaderStyle { NORMAL, DIVIDER }

/** An action button at the end of a section header. */
class HeaderAction(
    val title: String,
    val variant: ButtonVariant = ButtonVariant.TRANSPARENT,
    val color: ButtonVariant = ButtonVariant.SECONDARY,
    val icon: ImageVector? = null,
    val onClick: () -> Unit
)

/** A section's title (or [content]) with its [actions] at the end; DIVIDER draws a rule under it. */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    actions: List<HeaderAction> = emptyList(),
    style: HeaderStyle = HeaderStyle.NORMAL,
    fontWeight: FontWeight = FontWeight.Normal,
    content: (@Composable () -> Unit)? = null
) {
    /**
     * A Column, so the optional divider can sit under the whole header row.
     */
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                // Unlike FormHeader, content here replaces the title rather than drawing over it.
                if (content != null) content()
                else Text(title, fontWeight = fontWeight, style = MaterialTheme.typography.titleMedium)
            }
            // Each action is drawn from its title, variant, click and icon; the icon's vector goes
            // through rememberVectorPainter.
            actions.forEach { action ->
                ButtonByVariant(
                    text = action.title, variant = action.variant, onClick = action.onClick,
                    leadingIcon = action.icon?.let { rememberVectorPainter(it) }
                )
            }
        }
        // The rule is spaced from the row by the theme's small dimension.
        if (style == HeaderStyle.DIVIDER) AppDivider(Modifier.padding(top = LocalAppDimensions.current.small))
    }
}

/**
 * One hole's column of score cells, as HoleScoreRow draws it: handicap strokes as dots, and with
 * [showNet] (match play) the points as a win/tie/loss icon; a highlighted hole gets a background.
 */
@Composable
fun ScoreBox(
    modifier: Modifier = Modifier,
    hole: Int,
    par: Int,
    score: Int,
    handicapStrokes: Int? = null,
    points: Float? = null,
    showNet: Boolean = false,
    isHighlighted: Boolean = false
) = HoleScoreRow(
    modifier = if (isHighlighted) modifier.background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.extraSmall) else modifier,
    holeNumber = hole,
    par = par,
    score = score,
    count = handicapStrokes,
    points = points,
    showResultIcon = showNet
)
