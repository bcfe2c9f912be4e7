package app.ui.textfield

import app.navigation.NavigationBuilder

/**
 * Navigation builder that sets no options, for routes that need none.
 */
val EmptyNavigateAction: NavigationBuilder.() -> Unit = {
    // This is the lambda itself (equivalent to {})
}
