/*
 * Wraps course GPS vector details and a map view model into a suspend callback that saves those
 * details locally through the view model's iGolf DAO.
 */
package app.telvono.viewmodels

import app.shots.saveIGolfLocally
import com.example.telvono.models.CourseGPSVectorDetails
import kotlinx.coroutines.CoroutineScope

typealias GetIGolfDataCallback = suspend ( CoroutineScope ) -> Unit

class GetIGolfDataContinuation(

    val details : CourseGPSVectorDetails,
    val mapViewModel: MapViewModel

) : GetIGolfDataCallback {

    override suspend fun invoke(p1: CoroutineScope) {

        saveIGolfLocally( details = details, dao = mapViewModel.iGolfDao )
    }
}
