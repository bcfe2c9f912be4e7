/*
 * Builds two composable lambdas once, inside a singleton, that draw the outlined minus and add
 * icons. Callers can then pass the same lambda instances as icon slots on every recomposition
 * instead of creating new ones.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material3.Icon

internal object IconCache {
    val minusIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.Remove,
                contentDescription = "minus"
            )
    }

    val addIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.Add,
                contentDescription = "add"
            )
    }
}
