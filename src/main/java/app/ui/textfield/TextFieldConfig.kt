/*
 * Holds every setting for a text field in one immutable object. Several defaults are derived from
 * earlier parameters, since Kotlin evaluates defaults in declaration order and later ones may read
 * earlier values.
 */
package app.ui.textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Derived defaults chain: with isPassword left true, maxLines becomes 1 and singleLine true;
 * passing isPassword = false gives maxLines Int.MAX_VALUE and singleLine false unless maxLines is
 * set explicitly. value falls back to text, then to an empty string; keyboardType and imeAction
 * are read from keyboardOptions, and validator from validation.
 */
class TextFieldConfig(
    val label: String? = null,
    val text: String? = null,
    val hint: String? = null,
    val prefix: String? = null,
    val suffix: String? = null,

    val validation: ValidationRule       = ValidationRule(),
    val keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val enabled: Boolean = false,
    val readOnly: Boolean        = false,
    val isPassword: Boolean      = true,

    val maxLines: Int = if (isPassword) 1 else Int.MAX_VALUE,
    val minLines: Int = 1,
    val modifier: Modifier = Modifier,
    val placeholder: (@Composable () -> Unit)? = null,
    val leadingIcon: (@Composable () -> Unit)? = null,

    val onValueChange: (String) -> Unit  = NoOpStringCallback.instance,
    val content: @Composable () -> Unit   = placeholderLambda,

    val value: String = text ?: "",
    val isRequired: Boolean = false,
    val displayName: String? = null,
    val keyboardType: KeyboardType = keyboardOptions.keyboardType,
    val imeAction: ImeAction = keyboardOptions.imeAction,
    val singleLine: Boolean = maxLines == 1,
    val maxLength: Int? = null,
    val errorMessage: String? = null,
    val supportingText: String? = null,
    val validator: ValidationRule = validation,
    val trailingIcon: (@Composable () -> Unit)? = null
)
