/*
 * Loads a media URL onto a DLNA renderer for one session generation and starts playback. `invoke`
 * sends the URI with DIDL metadata, retries once with `video/mp4` on code 714, then starts
 * playback and polling. Any failure is turned into controller callbacks. Almost every step
 * rechecks `isCurrentSession(gen)`, so a load that a newer session has superseded stops without
 * reporting or touching shared state.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import org.json.JSONObject

import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/** Charge le média sur le renderer DLNA et lance la lecture une fois renderer prêt. */
internal class MediaLoader(
    private val controller: DlnaPlaybackController,
    private val gen: Long,
    private val position: JSONObject?,
    private val title: String?,
    private val requestedMime: String,
    private val device: RendererSession,
    private val rawUrl: String
) {

    suspend operator fun invoke() {
        if (!controller.isCurrentSession(gen)) return
        controller.callbacks.onMediaStateChanged("loading")
        // `optLong` yields 0 when the key is absent, so a null position or a missing duration both
        // give 0.
        controller.lastDuration = position?.optLong("duration") ?: 0L
        var failure: Exception? = null
        try {
            val mediaTitle = title ?: "Media"
            // The MIME sent to the renderer is derived from the requested type and the formats
            // this device reports, not used as given.
            val mime = UpnpXml.resolveMimeType(requestedMime, controller.getSupportedFormats(device))
            try {
                val dlnaUri = UpnpXml.didlMetadata(mediaTitle, rawUrl, mime, position)
                controller.setMediaUri(device, gen, rawUrl, dlnaUri)
            } catch (e: UpnpException) {
                // 714 : type refusé par le renderer, nouvel essai en video/mp4
                if (e.code != 714 || mime == "video/mp4" || !controller.isCurrentSession(gen)) throw e
                val msg = "type ${mime} refusé par ${device.name} : nouvel essai en video/mp4"
                Log.w("SeeClapDLNA", msg)
                val dlnaUri: String = UpnpXml.didlMetadata(mediaTitle, rawUrl, "video/mp4", position)
                controller.setMediaUri(device, gen, rawUrl, dlnaUri)
            }
            controller.startPlayback(device, gen)
            if (!controller.isCurrentSession(gen)) return
            // The tracker is reset only after playback starts, using the monotonic
            // `elapsedRealtime` clock as its time base.
            controller.tracker.reset(SystemClock.elapsedRealtime(), "loading", true)
            controller.startPolling(device, gen)
            return
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a load
            // error.
            throw e
        } catch (e: Exception) {
            failure = e
        }

        if (!controller.isCurrentSession(gen)) return
        // Délai dépassé : on vérifie si le renderer répond encore par ailleurs
        if (failure is SocketTimeoutException || (failure is InterruptedIOException && failure.message == "timeout")) {
            if (controller.config.tolerateSilentPlay) {
                // With this option on, a timeout from a renderer that still answers the transport
                // probe ends in the error state without an `onCastError` call.
                if (controller.probeTransport(device, gen)) {
                    if (!controller.isCurrentSession(gen)) return
                    val msg = "chargement sans réponse de ${device.name}, qui répond par ailleurs : échec de lecture, sans code"
                    Log.w("SeeClapDLNA", msg)
                    controller.callbacks.onMediaStateChanged("error")
                    return
                }
            }
        }

        if (!controller.isCurrentSession(gen)) return
        // Every success path returns inside the try, so `failure` is non-null here.
        val e: Exception = failure ?: return
        // Non-UPnP failures, such as a socket timeout, are reported with code -1.
        val code = (e as? UpnpException)?.code ?: -1
        controller.callbacks.onCastError(code, "DLNA load failed: ${e.message ?: ""}")
        controller.callbacks.onMediaStateChanged("error")
    }
}
