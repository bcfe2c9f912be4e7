package scorecard

import app.actions.MapEvent
import app.telvono.viewmodels.MapViewModel

// lambda
private class MapEventHandler(
    @JvmField val receiver: MapViewModel
) : Function1<MapEvent, Unit> {
    override fun invoke(event: MapEvent) {
        // Passes each map event straight to the view model.
        receiver.onEvent(event)
    }
}
