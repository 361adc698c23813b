/*
 * Checks for React Native whether a URL serves an M3U playlist by fetching at most its first 4 KiB
 * and classifying the lines. isPlaylistM3u registers a RequestPromiseGuard in pendingProbes under
 * the caller's requestId. It then starts the blocking probe and a separate watchdog coroutine on
 * an IO scope. Probe completion, the watchdog, cancelPlaylistM3u and bridge teardown each settle
 * the promise only after removing that exact guard from the map, so only one of them ever answers.
 */
package com.norverix.seeclap.playlisturltest

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.ProxySelector
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.PlaylistHttpStatusException as HttpStatusException
import unnamed.PlaylistProbeDns
import unnamed.PlaylistProbeProxySelector
import unnamed.RequestPromiseGuard

@Suppress("unused")
internal class PlaylistUrlTestModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {
  /**
   * Dispatchers.IO suits the blocking call.execute in probe, and SupervisorJob keeps one failed
   * coroutine from cancelling the others.
   */
  private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  /**
   * An entry exists only while its promise is still unsettled.
   */
  val pendingProbes: ConcurrentHashMap<String, RequestPromiseGuard> = ConcurrentHashMap()
  /**
   * Read once at construction, so later changes to the default selector are not reflected here.
   */
  val systemProxySelector: ProxySelector = ProxySelector.getDefault()

  private val playlistProbeProxySelector: ProxySelector = PlaylistProbeProxySelector(this)

  /**
   * Lazy, so the client is built on the first probe rather than during construction.
   */
  private val client: OkHttpClient by lazy { buildClient(this) }

  override fun getName(): String = "PlaylistUrlTest"

  @ReactMethod fun isPlaylistM3u(playlistUrl: String, requestId: String, promise: Promise) {
    // A blank id is refused because the id is the key in pendingProbes.
    if (requestId.isBlank()) {
      promise.reject("INVALID_REQUEST_ID", "Identifiant de requête manquant")
      return
    }

    // A malformed URL makes the builder throw, which is reported as INVALID_URL before anything is
    // registered.
    val call: Call = try {
      val request = Request.Builder().apply {
        url(playlistUrl)
        get()
        // With MAX_PROBE_BYTES at 4096 this asks for bytes=0-4095. A server may ignore it and
        // answer 200, which probe caps by itself.
        header("Range", "bytes=0-${MAX_PROBE_BYTES - 1}")
        header("Cache-Control", "no-cache")
        header("Pragma", "no-cache")
        downloadUserAgent?.let { header("User-Agent", it) }
      }.build()
      client.newCall(request)
    } catch (exception: Exception) {
      promise.reject(
        "INVALID_URL",
        "URL fournie invalide",
        exception,
      )
      return
    }

    // The guard keeps the call so that the cancel paths can abort the network request.
    val guard: RequestPromiseGuard = RequestPromiseGuard(call as okhttp3.internal.connection.RealCall, promise)
    // putIfAbsent is atomic, so a duplicate id is rejected without touching the probe that already
    // owns it, and the new call is never executed.
    if (pendingProbes.putIfAbsent(requestId, guard) != null) {
      promise.reject("DUPLICATE_REQUEST_ID", "Une sonde utilise déjà cet identifiant")
      return
    }
    val job: Job = scope.launch {
      try {
        val isPlaylist: Boolean = probe(call)
        // The two-argument remove fails if a timeout or cancel already took this entry, so a late
        // result is dropped.
        if (pendingProbes.remove(requestId, guard))
          guard.resolveOnce(isPlaylist)
      } catch (cancellation: CancellationException) {
      } catch (exception: SocketTimeoutException) {
        // The catch order matters: SocketTimeoutException is an InterruptedIOException, which is
        // an IOException. Both timeout kinds must therefore be caught before the general
        // IOException branch.
        if (pendingProbes.remove(requestId, guard))
          guard.rejectOnce("TIMEOUT", "Délai de lecture dépassé", exception)
      } catch (exception: java.io.InterruptedIOException) {
        if (pendingProbes.remove(requestId, guard))
          guard.rejectOnce("TIMEOUT", "Délai de lecture dépassé", exception)
      } catch (exception: IOException) {
        if (pendingProbes.remove(requestId, guard))
          guard.rejectOnce("REQUEST_FAILED", "Impossible d'accéder à l'URL", exception)
      } catch (exception: HttpStatusException) {
        if (pendingProbes.remove(requestId, guard))
          guard.rejectOnce("HTTP_ERROR", "Réponse HTTP ${exception.code}", exception)
      } catch (exception: Exception) {
        if (pendingProbes.remove(requestId, guard))
          guard.rejectOnce("REQUEST_FAILED", "Impossible d'accéder à l'URL", exception)
      } finally {
        // On cancellation or an already-settled path this just clears any leftover entry; it is a
        // no-op if the entry is gone.
        pendingProbes.remove(requestId, guard)
      }
    }
    // Watchdog: after 8000 ms, if the probe is still registered, it rejects with TIMEOUT and
    // cancels both the call and the job. If the probe finished first, the remove fails and nothing
    // happens.
    scope.launch {
      delay(TOTAL_TIMEOUT_MS)
      if (pendingProbes.remove(requestId, guard)) {
        guard.rejectOnce("TIMEOUT", "Sonde annulée après $TOTAL_TIMEOUT_MS ms")
        call.cancel()
        job.cancel()
      }
    }
  }

  @ReactMethod
  fun cancelPlaylistM3u(requestId: String) {
    // An unknown or already-settled id returns null and is ignored.
    val guard: RequestPromiseGuard = pendingProbes.remove(requestId) ?: return
    guard.rejectOnce("CANCELLED", "Sonde annulée")
    guard.call.cancel()
  }

  override fun onCatalystInstanceDestroy() {
    // The per-entry conditional remove avoids rejecting a probe that settled at the same moment.
    pendingProbes.entries.forEach { entry ->
      if (pendingProbes.remove(entry.key, entry.value)) {
        entry.value.rejectOnce("CANCELLED", "Pont React Native détruit")
        entry.value.call.cancel()
      }
    }
    // Cancelled only after pending promises are rejected; this also stops the sleeping watchdogs.
    scope.cancel()
    super.onCatalystInstanceDestroy()
  }

  fun probe(call: Call): Boolean {
    val response: Response = call.execute()
    response.use {
      // Any status of 400 or above becomes HTTP_ERROR. A status other than 200 or 206, such as
      // 204, simply means "not a playlist".
      if (it.code >= 400)
        throw HttpStatusException(it.code)
      if (it.code != 200 && it.code != 206) return false
      val source = it.body?.source() ?: return false
      var inspectedBytes = 0
      val prefix = ByteArrayOutputStream(MAX_PROBE_BYTES)

      while (inspectedBytes < MAX_PROBE_BYTES) {
        // Chunks are at most 512 bytes and never pass the cap: after 3840 bytes, at most 256 more
        // are read.
        val buffer = ByteArray(minOf(512, MAX_PROBE_BYTES - inspectedBytes))
        val read = source.read(buffer)
        if (read <= 0) break
        inspectedBytes += read
        prefix.write(buffer, 0, read)
        // The whole prefix is re-decoded on each pass, so a multibyte character split across
        // chunks decodes once complete. The BOM is stripped because trim would leave it in front
        // of #EXTM3U.
        val text = prefix.toString(Charsets.UTF_8.name()).trimStart('\uFEFF')
        // No verdict is given until at least one line ending has arrived, so a half-read first
        // line is never judged.
        if (!text.hasCompleteFirstLine()) continue
        when (classify(text)) {
          true -> return true
          false -> return false
          null -> Unit
        }
      }
      // A full 4096 bytes without a verdict counts as not a playlist. Otherwise the body ended
      // early, and one final classify includes an unterminated last line.
      if (inspectedBytes >= MAX_PROBE_BYTES) return false
      return classify(prefix.toString(Charsets.UTF_8.name()).trimStart('\uFEFF')) ?: false
    }
  }

  private fun String.hasCompleteFirstLine(): Boolean = indexOfAny(charArrayOf('\n', '\r')) >= 0

  private fun looksLikeMediaLine(line: String): Boolean =
    ABSOLUTE_MEDIA_URL_REGEX.containsMatchIn(line) ||
      line.startsWith("/") ||
      line.startsWith("./") ||
      line.startsWith("../") ||
      line.startsWith("www.")

  /** Returns true for a playlist, false for an obvious non-playlist, null when still undecided. */
  private fun classify(text: String): Boolean? {
    // At most 120 lines are considered, and blank lines are dropped before classifying.
    val lines: List<String> = text.split(LINE_SPLIT_RE).take(120)
      .map(String::trim).filter(String::isNotEmpty)
    if (lines.isEmpty()) return null

    // Looks at the first three non-empty lines, lowercased, so HTML, XML and JSON bodies are
    // rejected early.
    val firstVisible: String = lines.take(3).joinToString(" ").lowercase()
    if (
      firstVisible.startsWith("<!doctype") ||
        firstVisible.startsWith("<html") ||
        firstVisible.startsWith("<?xml") ||
        firstVisible.startsWith("{") ||
        firstVisible.startsWith("[")
    ) return false

    var hasHeader: Boolean = false
    var hasInf: Boolean = false
    var hasXTag: Boolean = false
    var mediaLineCount: Int = 0

    lines.forEach { line ->
      when {
        // Matched case-sensitively and on any of the lines, not only the first.
        line.startsWith("#EXTM3U") -> {
          hasHeader = true
        }
        line.startsWith("#EXTINF") -> {
          hasInf = true
        }
        line.startsWith("#EXT-X-") -> {
          hasXTag = true
        }
        !line.startsWith("#") && looksLikeMediaLine(line) -> {
          mediaLineCount++
        }
      }
    }

    return when {
      hasHeader -> true
      hasInf -> true
      hasXTag && mediaLineCount >= 1 -> true
      mediaLineCount >= 2 -> true
      else -> null
    }
  }

  companion object {
    @JvmStatic
    fun buildClient(module: PlaylistUrlTestModule): OkHttpClient =
      OkHttpClient.Builder()
        .proxySelector(module.playlistProbeProxySelector)
        .dns(PlaylistProbeDns.DEFAULT)
        .connectTimeout(TOTAL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        .readTimeout(TOTAL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        .callTimeout(TOTAL_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .cache(null)
        .build()

    private const val MAX_PROBE_BYTES: Int = 4 * 1024
    /**
     * One budget shared by the connect, read and call timeouts and by the watchdog.
     */
    private const val TOTAL_TIMEOUT_MS: Long = 8_000L

    // System user agent with control and non-ASCII characters stripped.
    private val downloadUserAgent: String? by lazy {
      // runCatching turns a failing property lookup into null, and an empty result also becomes
      // null, so no User-Agent header is set.
      runCatching { System.getProperty("http.agent") }
        .getOrNull()
        ?.filter { it >= ' ' && it < '\u007f' }
        ?.trim()
        ?.takeIf { it.isNotEmpty() }
    }

    /**
     * Splits on CRLF, LF or a lone CR.
     */
    private val LINE_SPLIT_RE = Regex("\\r?\\n|\\r")
    private val ABSOLUTE_MEDIA_URL_REGEX = Regex("^[A-Za-z][A-Za-z0-9+.-]*://")
  }
}
