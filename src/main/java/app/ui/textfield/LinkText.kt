/*
 * Joins the parts into one annotated string and renders it with ClickableText. Parts with both a
 * tag and an annotation get a string annotation and link styling. A tap looks up annotations at
 * the tapped character offset and passes the found range to the onClick of each tagged part. The
 * same non-null check is used when building and when handling taps, so only annotated parts can
 * react.
 */
package app.ui.textfield

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui.theme.LocalTextFieldTheme
import app.ui.theme.LocalAppColors

/**
 * Shows the parts of [linkTextData] as one text; parts with a tag and an annotation are
 * styled as links and call their click handler when tapped.
 */
@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    linkTextData: List<LinkTextData>,
    style: TextStyle = LocalTextFieldTheme.current.textStyle,
) {
    val annotatedString = buildAnnotatedString {
        linkTextData.forEach { linkText ->
            val tag = linkText.tag
            val annotation = linkText.annotation
            val text = linkText.text
            if (tag != null && annotation != null) {
                // The annotation covers only the text appended before pop() below. For example,
                // "Read " then a "terms" part puts the annotation on offsets 5 to 9.
                pushStringAnnotation(
                    tag = tag,
                    annotation = annotation
                )
                withStyle(
                    style = SpanStyle(
                        color = LocalAppColors.current.linkColor,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(text)
                }
                pop()
            } else {
                // Plain parts get no annotation, so taps on them find nothing.
                withStyle(
                    style = SpanStyle(
                        color = LocalAppColors.current.textColor,
                        textDecoration = TextDecoration.None
                    )
                ) {
                    append(text)
                }
            }
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style
    ) { offset ->
        linkTextData.forEach { linkText ->
            val tag = linkText.tag
            val annotation = linkText.annotation
            if (tag != null && annotation != null) {
                // With start equal to end, only annotations covering the tapped character match.
                // Tapping offset 7 in the example yields the 5–10 range. Parts sharing one tag are
                // each called with that same range.
                annotatedString.getStringAnnotations(
                    tag = tag,
                    start = offset,
                    end = offset
                ).firstOrNull()?.let { range ->
                    linkText.onClick?.invoke(range)
                }
            }
        }
    }
}
