/*
 * Draws a scrollable form of titled sections of text fields and rechecks the whole form whenever a
 * field's focus changes. renderForm walks the SectionList, lays each section out as a row or a
 * column, and passes every TextFieldConfig to renderField, which maps its settings onto
 * ValidatedTextField. Each field's focus callback calls validateForm with the full section list,
 * and that call ends in exactly one of onValid or onInvalid. Field values are read from the
 * configs during composition, so the only state held here is the scroll position.
 */
@file:JvmName("FormRenderer")

package app.ui.textfield

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.LocalDimensions

/**
 * Either a non-empty title or a non-null titleContent brings up the top header, and items go only
 * to that header; section headers get each section's sectionActions instead.
 */
@Composable
fun renderForm(
    modifier: Modifier = Modifier,
    sections: SectionList = SectionList(emptyList()),
    title: String = "",
    onInvalid: () -> Unit = {},
    onValid: () -> Unit = {},
    titleContent: (@Composable () -> Unit)? = null,
    items: List<FormItem> = emptyList()
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Optional title
        if (title.isNotEmpty() || titleContent != null) {
            // titleContent is wrapped in a lambda, so the header always gets non-null content;
            // when titleContent is null, that lambda draws nothing.
            FormHeader(
                modifier = Modifier.padding(LocalDimensions.current.contentPadding),
                title = title,
                items = items,
                fontWeight = FontWeight.Bold,
                titleContent = { titleContent?.invoke() }
            )
        }

        // Render each section.
        sections.sections.forEachIndexed { index, section ->
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = LocalDimensions.current.contentPadding,
                        vertical = LocalDimensions.current.sectionVerticalPadding
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.contentPadding),
                horizontalAlignment = Alignment.Start
            ) {
                // Section title, if any
                if (section.title.isNotEmpty()) {
                    FormHeader(
                        title = section.title,
                        items = section.sectionActions,
                        fontWeight = FontWeight.Bold
                    )
                }

                // Render fields with layout based on orientation
                if (section.type == FormOrientation.HORIZONTAL) {
                    // Every field in a horizontal section gets weight 1f, so three fields each
                    // take a third of the width left over after the rowSpacing gaps.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.rowSpacing),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The focus callback ignores the string it receives and revalidates every
                        // section, not just this one, so focus moving in any field can fire
                        // onValid or onInvalid.
                        section.fields.forEach { field ->
                            renderField(field, Modifier.weight(1f), field.onValueChange, { validateForm(sections, onValid, onInvalid) })
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.columnSpacing),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Vertical sections stretch each field to full width; the validation
                        // wiring is the same as in the horizontal branch.
                        section.fields.forEach { field ->
                            renderField(field, Modifier.fillMaxWidth(), field.onValueChange, { validateForm(sections, onValid, onInvalid) })
                        }
                    }
                }
            }

            // Divider between sections
            if (index < sections.sections.lastIndex) {
                // The lastIndex check puts dividers only between sections: three sections get
                // dividers after indexes 0 and 1, and a single section gets none.
                sectionDivider()
            }
        }
    }
}

/**
 * The text field calls the onValueChange parameter, not field.onValueChange; renderForm passes
 * field.onValueChange, so the two are the same there.
 */
@Composable
fun renderField(
    field: TextFieldConfig,
    modifier: Modifier,
    onValueChange: (String) -> Unit = {},
    onFocusChange: (String) -> Unit = {}
) {
    val label = field.label

    val textValue = field.value

    // The floating label uses displayName, then label, then an empty string, drawn at 70% opacity.
    ValidatedTextField(
        modifier = modifier,
        title = label,
        text = textValue,
        placeholder = field.placeholder,
        isRequired = field.isRequired,
        onValueChange = { newValue -> onValueChange(newValue) },
        onFocusChange = onFocusChange,
        label = {
            // Prefer the display name, fall back to the field label
            Text(field.displayName ?: field.label ?: "", Modifier.alpha(0.7f))
        },
        keyboardType = field.keyboardType,
        imeAction = field.imeAction,
        singleLine = field.singleLine,
        maxLines = field.maxLines,
        minLines = field.minLines,
        maxLength = field.maxLength,
        readOnly = field.readOnly,
        enabled = field.enabled,
        isPassword = field.isPassword,
        errorMessage = field.errorMessage,
        supportingText = field.supportingText,
        // The field's keyboard actions (Go, Done) reach the text field.
        keyboardActions = field.keyboardActions,
        validator = field.validator,
        trailingIcon = field.trailingIcon
    )
}

// A blank required field, or a field that fails its validator and is required or filled in,
// makes the whole form invalid.
fun validateForm(
    sections: SectionList,
    onValid: () -> Unit,
    onInvalid: () -> Unit
) {
    // Fields from all sections are gathered in order, so the check below treats them as one list.
    val allFields = mutableListOf<TextFieldConfig>()
    for (section in sections.sections) {
        allFields.addAll(section.fields)
    }

    // all stops at the first field that returns false, so later fields are neither checked nor
    // logged; a form with no fields counts as valid and calls onValid.
    val valid = allFields.all { field ->
        if (field.isRequired && field.value != null && field.value.isBlank()) {
            // A required field whose value is null skips this branch and is judged only by its
            // validator below.
            Log.d("form invalid field - required", "${field.label}: ${field.value}")
            return@all false
        } else if (!field.validator.isValid(field.value)) {
            // && binds tighter than ||, so this reads required or (non-null and non-blank). An
            // optional field with value "" therefore passes even when its validator rejects the
            // empty string.
            if (field.isRequired || field.value != null && field.value.isNotBlank())
                return@all false
            // These logs run only for optional fields left null or blank that failed their
            // validator but were let through.
            Log.d("form non required field", "${field.label}: ${field.value}")
            Log.d("form invalid field", "${field.label}: ${field.value}")
        }
        true
    }

    if (valid) {
        Log.d("form valid", "valid")
        onValid()
    } else {
        onInvalid()
    }
}
