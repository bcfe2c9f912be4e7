package app.golf.state

import androidx.compose.material3.SnackbarHostState

/**
 * Each new AppState creates its own SnackbarHostState, and copy() keeps the existing one.
 */
data class AppState(
    val selectedTab: Int = 0,
    val topAppBarVisible: Boolean = true,
    val snackBarHostState: SnackbarHostState = SnackbarHostState()
)
