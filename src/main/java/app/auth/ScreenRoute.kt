package app.auth

/**
 * Routes of the auth graph that screens link to by name.
 */
enum class ScreenRoute(val route: String) {
    /**
     * Screens navigate by this string, so a change here must match the route the graph registers.
     */
    SIGN_IN("auth/sign_in")
}
