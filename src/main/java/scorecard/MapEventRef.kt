/*
 * Callable that hands each map event straight to the MapViewModel's onEvent.
 */
package scorecard

import app.actions.RoundAction as MapEvent
import app.telvono.viewmodels.MapViewModel

class MapEventRef(
    private val receiver: MapViewModel,
) : (MapEvent) -> Unit {
    override fun invoke(it: MapEvent) {
        receiver.onEvent(it)
    }
}
