/*
 * Forwards every map event unchanged to MapViewModel.onEvent, so the view model can serve as a
 * plain callback.
 */
package scorecard

import app.actions.RoundAction as MapEvent
import app.telvono.viewmodels.MapViewModel

// lambda
internal class MapEventHandler(
    @JvmField val receiver: MapViewModel
) : Function1<MapEvent, Unit> {
    override fun invoke(event: MapEvent) {
        receiver.onEvent(event)
    }
}
