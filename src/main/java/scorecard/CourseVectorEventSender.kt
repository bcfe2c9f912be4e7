/*
 * Logs one telemetry event, then sends a RefreshIGolf action for each vector in
 * courseState.iGolfVectors, in list order.
 */
package scorecard

import app.actions.RoundAction
import app.golf.state.MapState
import app.telvono.viewmodels.Telemetry
import com.example.telvono.models.CourseGPSVectorDetails

internal class CourseVectorEventSender(private val courseState: MapState, private val onVectorSelected: (RoundAction) -> Unit) : () -> Unit {
   /**
    * An empty vector list still logs the event but sends no action.
    */
   override fun invoke() { Telemetry.logEvent(28); courseState.iGolfVectors.forEach { vector: CourseGPSVectorDetails -> onVectorSelected(RoundAction.RefreshIGolf(vector.iGolfID)) } }
}
