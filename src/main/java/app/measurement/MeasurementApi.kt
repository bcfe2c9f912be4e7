package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending wrapper over the platform attribution measurement service, so callers can use
 * coroutines instead of OutcomeReceiver callbacks.
 */
abstract class MeasurementApi {
    abstract suspend fun getApiStatus(): Int
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(attributionTrigger: Uri)

    /**
     * Lint checks are suppressed here, so callers must check the API level before building this
     * class.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerApi(context: Context) : MeasurementApi() {
        // This throws if the system service is absent, so construction fails on devices without
        // the measurement service.
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)
        override suspend fun getApiStatus(): Int {
            // The executor runs each callback on whatever thread delivers the result. The receiver
            // resumes the coroutine with the value or with the reported exception.
            return suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(
                    { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // Returns only after the platform reports success. A platform error is thrown from
            // this suspend call.
            suspendCancellableCoroutine { continuation ->
                manager.registerSource(
                    attributionSource, inputEvent, { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerTrigger(attributionTrigger: Uri) {
            suspendCancellableCoroutine { continuation ->
                manager.registerTrigger(
                    attributionTrigger, { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // These always end in a NullPointerException.
        suspend fun deleteRegistrations(request: DeletionRequest) {
            // The existing comment holds for all three methods below, because each throws inside
            // the suspend block before any result can resume it.
            suspendCancellableCoroutine<Unit> {
                DeletionRequestHelper.create()
                throw NullPointerException()
            }
        }

        suspend fun registerWebSource(request: SourceDeletionRequest) {
            suspendCancellableCoroutine<Unit> {
                SourceDeletionRequestHelper.create()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Unit> {
                WebTriggerRequestHelper.create()
                throw NullPointerException()
            }
        }
    }
}
