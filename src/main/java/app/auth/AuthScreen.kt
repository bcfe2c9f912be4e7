/*
 * AuthScreen renders a form with a single field whose trailing-icon slot holds AuthButtonsColumn,
 * which forwards route strings to navigate. GetHelpScreen places that screen inside an
 * ActionDrawerNav titled "Get Help" and sends the routes to NavController.navigate.
 */
package app.auth

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig
import app.ui.textfield.renderForm

/**
 * The default navigate is an empty lambda, so without a caller-supplied one every button route is
 * dropped.
 */
@Composable
fun AuthScreen(navigate: (String) -> Unit = {}) {
    val fields = listOf(
        TextFieldConfig(
            trailingIcon = {
                AuthButtonsColumn {
                    navigate(it)
                }
            }
        )
    )

    // Render the form
    renderForm(sections = SectionList(listOf(Section(fields = fields))))
}


@Composable
fun GetHelpScreen(navController: NavController) {
    ActionDrawerNav(navController = navController, title = "Get Help") {
        AuthScreen { navController.navigate(it) }
    }
}
