package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Seeks the current renderer to target (REL_TIME) and keeps the playback tracker running. */
internal class SeekTask(
    private val controller: DlnaPlaybackController,
    private val renderer: RendererSession,
    private val sid: Long,
    private val target: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            controller.invokeAction(
                renderer,
                sid,
                "Seek",
                listOf("InstanceID" to "0", "Unit" to "REL_TIME", "Target" to target),
            )
            controller.markPlaying(renderer, sid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(DlnaPlaybackController.TAG, "Seek vers $target refusé : ${e.message.orEmpty()}")
            if (controller.isCurrentSession(sid)) {
                val code = (e as? UpnpException)?.code ?: -1
                controller.callbacks.onCastError(code, e.message ?: "DLNA seek failed")
            }
        }
    }
}
