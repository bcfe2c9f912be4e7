/*
 * Exposes the platform MeasurementManager as suspend functions. Each call starts a platform
 * request with an executor that runs callbacks on the calling thread and an OutcomeReceiver tied
 * to a suspended coroutine. The coroutine resumes with the result, or throws the error the
 * platform reports. The deletion and web-registration calls first copy the androidx request
 * objects field by field into the matching platform builders.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Contract for the three basic measurement calls; callers suspend until the platform answers.
 */
abstract class MeasurementApi {
    abstract suspend fun getApiStatus(): Int
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(attributionTrigger: Uri)

    /**
     * Lint's API-level checks are silenced here, so code that creates this class must make sure
     * the device provides MeasurementManager.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerApi(context: Context) : MeasurementApi() {
        // The !! throws NullPointerException during construction if the system returns no
        // MeasurementManager, so a failure shows up at creation, not at the first call.
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!
        // Returns the integer status exactly as the platform reports it; nothing is mapped or
        // checked here.
        override suspend fun getApiStatus(): Int {
            return suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(
                    { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // inputEvent may be null and is passed through unchanged; the platform call decides how to
        // treat its absence.
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine { continuation ->
                manager.registerSource(
                    attributionSource, inputEvent, { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // Completes with Unit on success; any platform error is thrown from this call.
        override suspend fun registerTrigger(attributionTrigger: Uri) {
            suspendCancellableCoroutine { continuation ->
                manager.registerTrigger(
                    attributionTrigger, { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // Each request is converted to its platform request and passed on like the calls above.
        suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine { continuation ->
                manager.deleteRegistrations(
                    android.adservices.measurement.DeletionRequest.Builder()
                        .setDeletionMode(request.deletionMode)
                        .setMatchBehavior(request.matchBehavior)
                        .setStart(request.start)
                        .setEnd(request.end)
                        .setDomainUris(request.domainUris)
                        .setOriginUris(request.originUris)
                        .build(),
                    { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // The androidx request's fields feed the platform builder: the params list and top origin
        // go to the constructor, and the optional values are set afterwards.
        suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
            suspendCancellableCoroutine { continuation ->
                manager.registerWebSource(
                    android.adservices.measurement.WebSourceRegistrationRequest.Builder(
                        request.webSourceParams.map {
                            // One platform params object per entry, in the same order, keeping
                            // each registration URI and its debug-key flag.
                            android.adservices.measurement.WebSourceParams.Builder(it.registrationUri)
                                .setDebugKeyAllowed(it.debugKeyAllowed).build()
                        },
                        request.topOriginUri
                    )
                        .setInputEvent(request.inputEvent)
                        .setAppDestination(request.appDestination)
                        .setWebDestination(request.webDestination)
                        .setVerifiedDestination(request.verifiedDestination)
                        .build(),
                    { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // Same conversion as registerWebSource, but only params and destination exist, so no
        // optional setters are called.
        suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
            suspendCancellableCoroutine { continuation ->
                manager.registerWebTrigger(
                    android.adservices.measurement.WebTriggerRegistrationRequest.Builder(
                        request.webTriggerParams.map {
                            android.adservices.measurement.WebTriggerParams.Builder(it.registrationUri)
                                .setDebugKeyAllowed(it.debugKeyAllowed).build()
                        },
                        request.destination
                    ).build(),
                    { it.run() },
                    continuation.asOutcomeReceiver()
                )
            }
        }
    }
}
