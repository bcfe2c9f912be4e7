package chips

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The icon of an entry-code chip. */
@Composable
fun ChipIcons(): Painter = rememberVectorPainter(Icons.Filled.ConfirmationNumber)
