package app.courses

/**
 * Default no-op callback for MainRouter's setFirebaseToken.
 */
internal val NoOpNavigationListener: (String?, String?) -> Unit = { _, _ -> }
