/*
 * Supplies a composable that draws the filled Material search icon, with "search" as its content
 * description for accessibility services.
 */
package app.tournament.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object SearchBarLambda {
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = "search"
        )
    }
}
