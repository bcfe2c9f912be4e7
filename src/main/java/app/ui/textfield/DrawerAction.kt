/*
 * Describes one button of an action drawer.
 */
package app.ui.textfield

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Only onClick has no default, so DrawerAction(onClick = {}) yields an enabled, untitled NORMAL
 * button of SECONDARY size.
 */
class DrawerAction( val title: String = "", val type: ButtonVariant = ButtonVariant.NORMAL, val size: ButtonRole = ButtonRole.SECONDARY, val shape: ButtonShape = ButtonShape.NORMAL, val enabled: Boolean = true, val leadingIcon: Painter? = null, val trailingIcon: Painter? = null, val color: Color = Color.Unspecified, val onClick: () -> Unit)
