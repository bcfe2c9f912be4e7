/*
 * Renders a label upper-cased with the root locale, using the role's text style with 0.5sp letter
 * spacing.
 */
package app.ui.textfield

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
fun UpperCaseLabel(label: String, buttonRole: ButtonRole) =
    Text(label.uppercase(Locale.ROOT), style = buttonRole.textStyle().copy(letterSpacing = 0.5.sp))
