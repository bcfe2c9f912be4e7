package app.ui.textfield

import androidx.compose.ui.text.AnnotatedString

/**
 * Represents an existing link in a Clickable text
 */
data class LinkTextData(
    val text: String,
    val tag: String? = null,
    val annotation: String? = null,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)?
)
