/*
 * Merges three UserStore flows (a code, a foreground flag and the snackbar host state) into one
 * AppState StateFlow that lives in viewModelScope, so the UI observes a single app-wide state
 * object.
 */
package app.telvono.viewmodels

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.golf.state.AppState
import app.store.UserStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AppViewModel : ViewModel() {
    /**
     * The first flow only seeds combine, and its value is discarded. combine waits until each of
     * the four flows has emitted once, then rebuilds AppState on every later emission. The
     * upstream stays active for 5000 ms after the last collector leaves.
     */
    val appState = combine(MutableStateFlow(AppState()), UserStore.code, UserStore.inForeground, UserStore.snackbarHostState) { _, code: Int, inForeground: Boolean, snackBarHostState: SnackbarHostState -> AppState(code, inForeground, snackBarHostState) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AppState())

    /**
     * The bottom bar's selected tab index, which appState reads back as selectedTab.
     */
    val selectedScreenIndex = UserStore.code
}
