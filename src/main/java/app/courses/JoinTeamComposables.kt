/*
 * Builds the join-by-team-code form: titleContent, run in a ColumnScope, places a padded
 * ValidatedTextField whose sheet slot shows the "Team Code" label from sheetContent.
 */
package app.courses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ValidatedTextField
import app.ui.theme.AppTheme

internal object JoinTeamComposables {

    val sheetContent: @Composable () -> Unit = {
        Text("Team Code")
    }

    /**
     * The horizontal padding value is applied on all four sides.
     */
    val titleContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(all = AppTheme.dimensions.horizontalPadding)) {
            // The field's sheet slot receives the sheetContent lambda declared above.
            ValidatedTextField(
                title = "Join Tournament with Team Code",
                value = "",
                sheetContent = sheetContent,
                bottomHint = "Enter your team code here."
            )
        }
    }
}
