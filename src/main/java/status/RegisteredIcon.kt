package status

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The icon beside a tournament's status when the user is registered. */
@Composable
fun RegisteredIcon(): Painter = rememberVectorPainter(Icons.Filled.HowToReg)
