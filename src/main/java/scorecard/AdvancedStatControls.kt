/*
 * Two stateless controls for the advanced-statistics pages: each shows a title with its buttons
 * and only reports the picked value through its changed callback. The caller owns the stored value
 * and must pass the new value back in. Otherwise the filled button or the shown count does not
 * move.
 */
package scorecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.theme.AppTheme
import com.example.data.models.HitInRegulation

/**
 * One advanced-statistic page for fairway or green: the outcomes as buttons, the recorded one
 * filled. A tap reports the outcome through changed.
 */
@Composable
fun HitInRegulationSelector(
    text: String,
    playerOutcome: HitInRegulation,
    changed: (HitInRegulation) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing)) {
            // Each outcome except UNKNOWN gets a button, in enum order, labelled by its name with
            // only the first letter capital and underscores kept. When playerOutcome is UNKNOWN,
            // no button is filled.
            HitInRegulation.values().filter { it != HitInRegulation.UNKNOWN }.forEach { outcome ->
                ButtonByVariant(
                    onClick = { changed(outcome) },
                    text = outcome.name.lowercase().replaceFirstChar { it.uppercase() },
                    variant = if (outcome == playerOutcome) ButtonVariant.PRIMARY else ButtonVariant.OUTLINED
                )
            }
        }
    }
}

/**
 * One advanced-statistic page for a count (putts, sand shots, penalties): minus, the value, plus.
 * The count does not go below zero.
 */
@Composable
fun NumberStepper(
    text: String,
    currentValue: Int,
    changed: (Int) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, style = MaterialTheme.typography.titleMedium)
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // At zero a minus tap does nothing, so this button never sends a value below zero. For
            // example, 1 goes to 0, and further taps are ignored.
            ButtonByVariant(onClick = { if (currentValue > 0) changed(currentValue - 1) }, variant = ButtonVariant.ICON,
                content = { IconCache.minusIconLambda() })
            Text(currentValue.toString(), style = MaterialTheme.typography.titleLarge)
            // Plus has no upper limit here.
            ButtonByVariant(onClick = { changed(currentValue + 1) }, variant = ButtonVariant.ICON,
                content = { IconCache.addIconLambda() })
        }
    }
}
