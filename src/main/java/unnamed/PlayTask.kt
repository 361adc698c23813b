package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.net.URL
import java.util.Locale

/**
 * Loads url on the current renderer and starts it: checks the renderer answers, warns when it did
 * not announce the type, sets the URI with DIDL-Lite metadata, sends Play, then hands over to the
 * tracker in its confirmation phase. Failures of the current session go to JS as a cast error.
 */
internal class PlayTask(
    private val controller: DlnaPlaybackController,
    private val sid: Long,
    private val customData: JSONObject?,
    private val title: String?,
    private val mime: String?,
    private val renderer: RendererSession,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!controller.probeTransport(renderer, sid)) {
                fail(-1, "DLNA renderer ${renderer.name} is not responding")
                return
            }
            val type = mime?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
            val formats = controller.getSupportedFormats(renderer)
            if (formats != null && type != null && type !in formats) {
                Log.w(DlnaPlaybackController.TAG, "${renderer.name} n'annonce pas $type, essai quand même")
            }
            if (controller.isCurrentSession(sid)) {
                controller.callbacks.onMediaStateChanged("loading")
            }
            controller.setMediaUri(renderer, sid, url, UpnpXml.didlMetadata(title, url, type, customData))
            controller.startPlayback(renderer, sid)
            synchronized(controller.lock) {
                if (sid != controller.sessionId) return
                controller.lastDuration = 0L
                controller.tracker.reset(SystemClock.elapsedRealtime(), "loading", true)
                controller.tracker.lastSentTime = -1L
            }
            controller.startPolling(renderer, sid)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(DlnaPlaybackController.TAG, "lecture de ${host(url)} sur ${renderer.name} en échec", e)
            fail((e as? UpnpException)?.code ?: -1, e.message ?: "DLNA playback failed")
        }
    }

    private fun fail(code: Int, message: String) {
        if (controller.isCurrentSession(sid)) {
            controller.callbacks.onCastError(code, message)
            controller.callbacks.onMediaStateChanged("error")
        }
    }

    private fun host(url: String): String = try {
        URL(url).host
    } catch (_: Exception) {
        "?"
    }
}
