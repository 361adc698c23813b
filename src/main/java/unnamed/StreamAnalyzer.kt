/*
 * Fetches the first 256 KiB of a stream URL and labels it hls, dash or progressive in a React
 * Native map. analyze makes the blocking request on the caller's thread and decodes the head as
 * UTF-8. For HLS it passes the text and the same map to describeHls, which scans the tag lines and
 * reads their attributes through attribute.
 */
package unnamed

import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Looks at a stream before it is cast: what it is (HLS, DASH or a plain file), its type, and for an
 * HLS master playlist its variants, audio tracks and subtitles.
 */
class StreamAnalyzer(context: Context) {
    @JvmField val context: Context = context.applicationContext ?: context
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()

    /** Blocking: fetches the start of url (at most 256 KiB) and describes it. */
    fun analyze(url: String): WritableMap {
        // Only bytes 0 to 262143 are requested. A server may ignore Range and send the whole body,
        // so the read below is capped as well.
        val request = Request.Builder().url(url).header("Range", "bytes=0-${LIMIT - 1}").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // 206 Partial Content counts as success; any status outside 200–299 throws.
                throw java.io.IOException("HTTP ${response.code} for stream")
            }
            // For example, "Application/x-mpegURL; charset=UTF-8" becomes "application/x-mpegurl".
            val contentType = response.header("Content-Type")?.substringBefore(';')?.trim()?.lowercase(Locale.ROOT)
            val bytes = response.body?.source()?.let { source ->
                source.request(LIMIT.toLong())
                val buffer = source.buffer
                // Buffering stops at LIMIT bytes or at the end of the body, but the buffer may
                // hold more, hence the cap. A response with no body gives an empty head and kind
                // progressive.
                buffer.readByteArray(minOf(buffer.size, LIMIT.toLong()))
            } ?: ByteArray(0)
            // Malformed UTF-8, such as a character cut at the cap, becomes replacement characters
            // instead of failing.
            val head = String(bytes, kotlin.text.Charsets.UTF_8)
            val map = Arguments.createMap()
            map.putString("url", url)
            map.putString("finalUrl", response.request.url.toString())
            if (contentType != null) map.putString("contentType", contentType) else map.putNull("contentType")
            val trimmed = head.trimStart('\uFEFF', ' ', '\r', '\n', '\t')
            when {
                trimmed.startsWith("#EXTM3U") -> {
                    map.putString("kind", "hls")
                    describeHls(trimmed, map)
                }
                // && binds tighter than ||. After an XML declaration, <MPD must appear somewhere
                // in the head; a head that starts with <MPD is enough on its own.
                trimmed.startsWith("<?xml") && trimmed.contains("<MPD") || trimmed.startsWith("<MPD") -> {
                    map.putString("kind", "dash")
                }
                else -> map.putString("kind", "progressive")
            }
            return map
        }
    }

    private fun describeHls(text: String, map: WritableMap) {
        val audio = Arguments.createArray()
        val subtitles = Arguments.createArray()
        var variants = 0
        var maxHeight = 0
        for (line in text.lineSequence()) {
            val row = line.trim()
            when {
                row.startsWith("#EXT-X-STREAM-INF:") -> {
                    variants++
                    val resolution = attribute(row, "RESOLUTION")
                    // RESOLUTION=1280x720 gives 720. A missing or malformed value counts as 0 and
                    // so never raises maxHeight.
                    val height = resolution?.substringAfter('x', "")?.toIntOrNull() ?: 0
                    if (height > maxHeight) maxHeight = height
                }
                row.startsWith("#EXT-X-MEDIA:") -> {
                    val track = Arguments.createMap()
                    track.putString("name", attribute(row, "NAME") ?: "")
                    val language = attribute(row, "LANGUAGE")
                    if (language != null) track.putString("language", language) else track.putNull("language")
                    track.putBoolean("default", attribute(row, "DEFAULT") == "YES")
                    // Other types, such as CLOSED-CAPTIONS, are built and then dropped.
                    when (attribute(row, "TYPE")) {
                        "AUDIO" -> audio.pushMap(track)
                        "SUBTITLES" -> subtitles.pushMap(track)
                    }
                }
            }
        }
        // A media playlist has no #EXT-X-STREAM-INF lines, so it reports false here and a
        // variantCount of 0.
        map.putBoolean("isMaster", variants > 0)
        map.putInt("variantCount", variants)
        map.putInt("maxHeight", maxHeight)
        map.putArray("audioTracks", audio)
        map.putArray("subtitleTracks", subtitles)
    }

    private fun attribute(row: String, name: String): String? {
        // The name must follow ':' or ',', so NAME does not match inside XNAME. A quoted value is
        // taken whole with its commas, so CODECS="avc1,mp4a" gives avc1,mp4a.
        val match = Regex("(?:[:,])$name=(\"[^\"]*\"|[^,]*)").find(row) ?: return null
        return match.groupValues[1].trim('"')
    }

    private companion object {
        const val LIMIT = 256 * 1024
    }
}
