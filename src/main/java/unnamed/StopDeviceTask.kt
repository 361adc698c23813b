package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Sends Stop to a renderer the controller has let go of. It is no longer the current session, so the
 * action goes straight to its control URL; a failure is only logged under failureMessage.
 */
internal class StopDeviceTask(
    private val controller: DlnaPlaybackController,
    private val renderer: RendererSession,
    private val failureMessage: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            controller.postSoapAction(
                renderer.controlUrl,
                renderer.serviceType,
                "Stop",
                DlnaPlaybackController.CLONED_ID,
                controller.config.soapTimeoutMs,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(DlnaPlaybackController.TAG, "$failureMessage : ${e.message.orEmpty()}")
        }
    }
}
