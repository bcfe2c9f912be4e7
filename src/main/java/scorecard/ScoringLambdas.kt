/*
 * Keeps a lazy-list item lambda in a singleton, so the same instance is passed each time the list
 * is built. The lambda shows a padded notice that ending the round affects all players.
 */
package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.ui.theme.LocalAppDimensions

object ScoringLambdas {

    /**
     * The LazyItemScope receiver lets this lambda be passed directly as the content of a
     * LazyColumn item.
     */
    val roundEndInfoLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(all = LocalAppDimensions.current.screenPadding),
            text = "This will end the round for all players. All players will be able to review and edit their scores.",
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
