/*
 * Turns callback-style MeasurementManager calls into suspend functions. Each call hands the
 * manager a ContinuationOutcomeReceiver bound to the suspended coroutine, so the caller resumes
 * only when the manager reports an outcome. The executor lambda runs each callback directly on
 * whichever thread the manager uses to deliver it. The manager is looked up once from the Context
 * when the client is built.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import j3.ContinuationOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * The status outcome becomes this function's return value, while the register calls below
     * discard their outcome and return Unit.
     */
    suspend fun getMeasurementApiStatus() = suspendCancellableCoroutine<Any?> { cont ->
        manager.getMeasurementApiStatus(
            { it.run() }, ContinuationOutcomeReceiver(cont)
        )
    }

    /**
     * A null inputEvent is passed to the manager unchanged.
     */
    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any?> { cont ->
            manager.registerSource(
                attributionSource,
                inputEvent,
                { it.run() },
                ContinuationOutcomeReceiver(cont)
            )
        }
    }

    suspend fun registerTrigger(triggerEvent: Uri) {
        suspendCancellableCoroutine<Any?> { cont ->
            manager.registerTrigger(
                triggerEvent,
                { it.run() },
                ContinuationOutcomeReceiver(cont)
            )
        }
    }

    suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Any?> {
            RequestConversions.deletionRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerWebSource(webSourceRegistrationRequest: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Any?> {
            RequestConversions.webSourceRequest()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(webTriggerRegistrationRequest: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any?> {
            RequestConversions.webTriggerRequest()
            throw NullPointerException()
        }
    }
}
