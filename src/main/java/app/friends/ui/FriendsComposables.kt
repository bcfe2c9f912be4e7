package app.friends.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Holds fixed composable lambdas, so each reference stays the same object across recompositions
 * instead of being re-created.
 */
object FriendsComposables {

    /**
     * Shows the "Search friends..." text.
     */
    val searchFieldLambda: @Composable () -> Unit = {
        Text(text = "Search friends...")
    }

    /**
     * Shows the search icon, described as "Search".
     */
    val searchBarLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = "Search")
    }

    /**
     * Draws nothing.
     */
    val emptyStateLambda: @Composable () -> Unit = {
    }

    /**
     * Draws nothing.
     */
    val placeholderLambda: @Composable () -> Unit = {
    }
}
