/*
 * Logs telemetry, hands email and password to onSend, then navigates to the home route.
 */
package app.auth

import androidx.navigation.NavController
import app.telvono.viewmodels.Telemetry

fun CreateAccountCoroutine(onSend: (String, String) -> Unit, email: String, password: String, navController: NavController) {
    Telemetry.logEvent(2)
    onSend(email, password)
    navController.navigate("home")
}
