/*
 * Holds the no-location icon as a stored composable lambda, so callers can pass it wherever a
 * content slot expects one.
 */
package app.round.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The picture at the top of the no-location prompt. */
object NoLocationComposables {
    /**
     * A 48 dp LocationOff icon, with a content description for screen readers.
     */
    val noLocationLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.LocationOff, contentDescription = "No Location", Modifier.size(48.dp))
    }
}
