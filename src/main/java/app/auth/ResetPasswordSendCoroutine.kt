/*
 * Logs telemetry, then shows a long snackbar with the response message, falling back to its error
 * text; the cast throws if the stored host state is not a SnackbarHostState.
 */
package app.auth

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.store.UserStore
import app.telvono.viewmodels.Telemetry
import com.example.data.models.GenericResponse

suspend fun ResetPasswordSendCoroutine(response: GenericResponse) {
    Telemetry.logEvent(4)
    val snackbarHostState = UserStore.snackbarHostState.value as SnackbarHostState
    snackbarHostState.showSnackbar(response.message ?: response.error, duration = SnackbarDuration.Long)
}
