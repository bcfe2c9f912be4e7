package app.golf.state

import T.p2_2

/**
 * Each new AppState creates its own p2_2, and copy() keeps the existing one.
 */
data class AppState(
    val selectedTab: Int = 0,
    val topAppBarVisible: Boolean = true,
    val snackBarHostState: p2_2 = p2_2()
)
