package app.ui.textfield

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation builder that sets no options, for routes that need none.
 */
val EmptyNavigateAction: NavOptionsBuilder.() -> Unit = {
    // This is the lambda itself (equivalent to {})
}
