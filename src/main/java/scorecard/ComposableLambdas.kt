package scorecard

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.telvono.viewmodels.HoleCourseOption
import com.example.data.models.Tee

/**
 * The rows of the round-setup pickers (ItemPicker's itemContent): a hole range of the course and a
 * tee, each with the picker's icon when it is the selected one.
 */
object ComposableLambdas {
    /**
     * This row draws a HoleCourseOption through showHoleCourseOption; the tee row is
     * teeItemLambda.
     */
    val teeIconLambda: @Composable (HoleCourseOption, Modifier, Boolean, ImageVector) -> Unit =
        { option, modifier, selected, icon ->
            Box(modifier) { showHoleCourseOption(option, selected, icon) }
        }

    /**
     * Each row wraps its content in a Box that takes the picker's modifier, so whatever the picker
     * applies covers the whole row.
     */
    val teeItemLambda: @Composable (Tee, Modifier, Boolean, ImageVector) -> Unit =
        { tee, modifier, selected, icon ->
            Box(modifier) { showTeeInfo(tee, selected, icon) }
        }
}
