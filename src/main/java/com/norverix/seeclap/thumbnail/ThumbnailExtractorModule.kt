package com.norverix.seeclap.thumbnail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import kotlin.jvm.internal.Ref
import kotlin.math.max
import unnamed.CacheDataSource
import unnamed.ExtractMode
import unnamed.ExtractorConfig
import unnamed.ErrorHolder
import unnamed.FrameExtractor
import unnamed.PrefetchCache
import unnamed.ThumbnailSession as Session

class ThumbnailExtractorModule(val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * Live sessions by id; an id missing here is what extractAt reports as Unknown session.
   */
  private val sessions = ConcurrentHashMap<String, Session>()
  /**
   * Session ids, oldest first; open evicts from the front to enforce MAX_SESSIONS, and compound
   * steps lock the list itself.
   */
  private val sessionOrder: MutableList<String> =
    Collections.synchronizedList(ArrayList())

  /**
   * Name under which JavaScript sees the module.
   */
  override fun getName(): String = "ThumbnailExtractor"

  override fun invalidate() {
    super.invalidate()
    // Iterates a snapshot of the ids because closeSilently removes each one from the map during
    // the loop.
    for (id in sessions.keys.toList()) {
      closeSilently(id)
    }
  }

  @ReactMethod
  fun open(url: String?, promise: Promise) {
    // A null URL becomes empty and is rejected as E_OPEN_-1, like a blank one.
    val trimmed = url?.trim().orEmpty()
    if (trimmed.isEmpty()) {
      promise.reject("E_OPEN_-1", "Empty URL")
      return
    }
    if (trimmed.length > MAX_URL_LEN) {
      promise.reject("E_OPEN_-3", "URL too long")
      return
    }
    val parsed = runCatching { Uri.parse(trimmed) }.getOrNull()
    val scheme = parsed?.scheme?.lowercase(Locale.ROOT)
    if (scheme == null || scheme !in ALLOWED_SCHEMES) {
      promise.reject("E_OPEN_-2", "Scheme not allowed")
      return
    }
    val evicted = synchronized(sessionOrder) {
      val evict = mutableListOf<String>()
      // Removes from the front until there is room for one more: with two sessions open the older
      // is removed, leaving one, and the new id makes two again.
      while (sessionOrder.size >= MAX_SESSIONS) evict.add(sessionOrder.removeAt(0))
      evict
    }
    // Closing happens outside the lock; teardown drains the evicted session's queued work, and
    // those tasks reject their promises.
    evicted.forEach { closeSilently(it) }
    val id = UUID.randomUUID().toString()
    // A URL with no host is logged as "?".
    val session = Session(this, id, parsed?.host ?: "?", trimmed)
    sessions[id] = session
    synchronized(sessionOrder) { sessionOrder.add(id) }
    Log.i(TAG, "open id=$id host=${session.host} scheme=$scheme")

    // The session is registered before the open finishes, so extractAt can already find it and
    // queue work on the same executor.
    session.executor.execute {
      if (session.closed.get()) { promise.reject("E_OPEN_-13", "Session closed"); return@execute }
      // openCacheFirst always returns false, so every open goes through openNetwork.
      // A close during the open interrupts this thread; that and any other throw fail the open.
      val opened = try { if (openCacheFirst(session)) Triple(true, null, null) else openNetwork(session) } catch (e: Throwable) { Triple(false, "E_OPEN_-13", e.message ?: "Open failed") }
      // On failure the session is unregistered before teardown, so no new call can reach it.
      if (!opened.first) {
        sessions.remove(id)
        synchronized(sessionOrder) { sessionOrder.remove(id) }
        teardown(session)
        promise.reject(opened.second ?: "E_OPEN_-13", opened.third ?: "Open failed")
        return@execute
      }
      // A session closed while it opened is unknown to later calls: what it opened is released.
      if (session.closed.get()) { teardown(session); promise.reject("E_OPEN_-13", "Session closed"); return@execute }
      val result = Arguments.createMap()
      result.putString("sessionId", id)
      promise.resolve(result)
    }
  }

  @ReactMethod
  fun extractAt(sessionId: String?, seconds: Double, maxWidth: Double, promise: Promise) {
    val session = sessionId?.let { sessions[it] }
    if (session == null) {
      promise.reject("E_EXTRACT_-20", "Unknown session")
      return
    }
    if (session.closed.get()) {
      promise.reject("E_EXTRACT_-21", "Session not open")
      return
    }
    // NaN, infinite or negative seconds become 0.
    val posSec = if (seconds.isFinite() && seconds >= 0.0) seconds else 0.0
    val widthCap = sanitizeWidth(maxWidth)
    // For example, 5.1 s gives 5.1 / 2 = 2.55 and bucket 3; 0.9 s gives 0.45 and bucket 0, which
    // open may already have filled with the first frame.
    val bucket = max(0, Math.round(posSec / BUCKET_SECONDS).toInt())
    // Every call bumps the sequence, cache hits included, so an earlier extraction still queued
    // sees a newer token and rejects as Cancelled; only the latest request runs.
    val token = session.seq.incrementAndGet()

    // A recorded path is served only while its file exists; a deleted file drops the entry and
    // falls through to a fresh extraction.
    synchronized(session) { session.buckets[bucket] }?.let { cached ->
      if (File(cached).exists()) {
        val out = Arguments.createMap()
        out.putString("uri", "file://$cached")
        promise.resolve(out)
        return
      } else {
        synchronized(session.buckets) { session.buckets.remove(bucket) }
      }
    }
    // After cancel, cached buckets still resolve but uncached ones are rejected; nothing in this
    // module clears the flag.
    if (session.cancelled.get()) {
      promise.reject("E_EXTRACT_-24", "Cancelled")
      return
    }

    // Measured from the call, so the logged time includes time spent waiting in the queue.
    val startWall = System.currentTimeMillis()
    session.executor.execute {
      if (session.cancelled.get() || session.closed.get()) { promise.reject("E_EXTRACT_-24", "Cancelled"); return@execute }
      // A newer extractAt was made after this one was queued.
      if (token != session.seq.get()) { promise.reject("E_EXTRACT_-24", "Cancelled"); return@execute }
      try {
        // Bucket start in microseconds, e.g. bucket 3 gives 6,000,000 µs.
        val frameUs = bucket * (BUCKET_SECONDS * 1_000_000).toLong()
        val raw = extractFromNetwork(session, frameUs)
        if (raw == null) { promise.reject("E_EXTRACT_-23", "No frame"); return@execute }
        val out = downscale(raw, widthCap)
        // One file per bucket in the session directory; a later extraction of the same bucket
        // overwrites it.
        val file = File(session.dir, "$bucket.jpg")
        FileOutputStream(file).use { stream ->
          val ok = out.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)
          // Returning inside use still closes the stream; the file is not recorded in buckets, so
          // a later call retries that bucket.
          if (!ok) { if (out !== raw) out.recycle(); promise.reject("E_EXTRACT_-30", "Encode failed"); return@execute }
        }
        // The scaled copy is recycled after encoding; raw is left as it is.
        if (out !== raw) out.recycle()
        val path = file.absolutePath
        // The path is recorded only after the stream has closed on a successful encode, so a cache
        // hit finds a finished file.
        synchronized(session) { session.buckets[bucket] = path }
        val elapsed = System.currentTimeMillis() - startWall
        Log.i(TAG, "extract id=${session.id} host=${session.host} bucket=$bucket miss elapsed=${elapsed}ms")
        val output = Arguments.createMap()
        output.putString("uri", "file://${file.absolutePath}")
        promise.resolve(output)
      } catch (e: Throwable) {
        // A failure after cancel is reported as Cancelled, whatever its cause.
        if (session.cancelled.get()) { promise.reject("E_EXTRACT_-24", "Cancelled"); return@execute }
        val code = mapExtractError(e)
        Log.i(TAG, "extract id=${session.id} host=${session.host} bucket=$bucket FAILED code=$code msg=${e.javaClass.simpleName}")
        promise.reject(code, e.message ?: e.javaClass.simpleName, e)
      }
    }
  }

  @ReactMethod
  fun cancel(sessionId: String?, promise: Promise) {
    val session = sessionId?.let { sessions[it] }
    if (session != null) {
      // This only marks the session: a running extraction keeps going, but its failure is reported
      // as Cancelled, and queued ones reject when they start. Unknown or null ids also resolve.
      session.cancelled?.set(true)
    }
    promise.resolve(null)
  }

  @ReactMethod
  fun close(sessionId: String?, promise: Promise) {
    // A null id does nothing; an unknown id also resolves, because closeSilently returns early.
    if (sessionId == null) {
      promise.resolve(null)
      return
    }
    closeSilently(sessionId)
    promise.resolve(null)
  }

  // === Hybrid open: FrameExtractor first, MMR fallback ===

  // Cache-first opening is switched off; sessions always open from the network.
  private fun openCacheFirst(session: Session): Boolean = false

  /**
   * Returns (ok, error code, message). The latch wait's result is ignored, so a build not finished
   * within OPEN_TIMEOUT_MS leaves no extractor and goes to the MMR fallback.
   */
  private fun openInternal(session: Session, url: String): Triple<Boolean, String?, String?> {
    val main = Handler(Looper.getMainLooper())
    val builtExtractor = Ref.ObjectRef<FrameExtractor?>()
    val buildError = Ref.ObjectRef<Throwable?>()
    val latch = CountDownLatch(1)
    // The extractor is built on the main thread while this thread blocks on the latch.
    main.post { handleRequest(builtExtractor, this, url, buildError, latch) }
    latch.await(OPEN_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    val error = buildError.element
    val extractor = builtExtractor.element
    if (error != null || extractor == null) {
      Log.i(TAG, "open id=${session.id} host=${session.host} FrameExtractor build failed")
      return tryMmrFallback(session, url, error)
    }

    try {
      // onMain runs frameAt on the main thread and hands back what frameAt returns, which is then
      // waited on for up to another OPEN_TIMEOUT_MS. A null result means no first frame and tries
      // MMR.
      val result = onMain(main) { extractor.frameAt(0L) }.get(OPEN_TIMEOUT_MS, TimeUnit.MILLISECONDS)
      if (result == null) {
        releaseExtractorOnMain(extractor, main)
        return tryMmrFallback(session, url, null)
      }
      // The extractor is kept only after frame 0 was produced.
      session.frameExtractor = extractor
      session.mode = ExtractMode.FRAME_EXTRACTOR
      // Save first frame thumbnail.
      runCatching {
        // Failing to write the first frame leaves bucket 0 empty but does not fail the open; when
        // the write succeeds, extractAt for 0 to 0.99 s hits the cache.
        val firstFile = File(session.dir, "0.jpg")
        FileOutputStream(firstFile).use { result.bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        synchronized(session) { session.buckets[0] = firstFile.absolutePath }
      }
      Log.i(TAG, "open id=${session.id} host=${session.host} mode=FrameExtractor ok")
      return Triple(true, null, null)
    } catch (e: Throwable) {
      releaseExtractorOnMain(extractor, main)
      // A DRM failure on the probe skips the MMR fallback and reports E_OPEN_-14; a build failure
      // goes to MMR without this check.
      if (isDrmError(e)) {
        Log.i(TAG, "open id=${session.id} host=${session.host} DRM-protected")
        return Triple(false, "E_OPEN_-14", "DRM-protected source")
      }
      return tryMmrFallback(session, url, e)
    }
  }

  private fun tryMmrFallback(session: Session, url: String, prev: Throwable?): Triple<Boolean, String?, String?> {
    val scheme = Uri.parse(url).scheme?.lowercase(Locale.ROOT)
    // Other allowed schemes, such as rtsp or udp, have no fallback and fail with E_OPEN_-13,
    // carrying the earlier error's message.
    if (scheme != "http" && scheme != "https") {
      Log.i(TAG, "open id=${session.id} host=${session.host} no MMR fallback for scheme=$scheme")
      return Triple(false, "E_OPEN_-13", prev?.message ?: "Open failed")
    }
    val retriever = MediaMetadataRetriever()
    return try {
      retriever.setDataSource(url, mapOf("User-Agent" to "SeeClap/1.0"))
      // Decoding frame 0 at the nearest sync frame shows there is a decodable video stream; the
      // bitmap is only a probe and is recycled.
      val probe = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
      if (probe == null) {
        retriever.release()
        Triple(false, "E_OPEN_-11", "No video stream")
      } else {
        probe.recycle()
        // The retriever now belongs to the session and is released by teardown.
        session.retriever = retriever
        session.mode = ExtractMode.MMR
        Log.i(TAG, "open id=${session.id} host=${session.host} mode=MMR ok")
        Triple(true, null, null)
      }
    } catch (e: Throwable) {
      runCatching { retriever.release() }
      // The message prefers this failure, then the FrameExtractor one.
      Triple(false, "E_OPEN_-13", e.message ?: prev?.message ?: "Open failed")
    }
  }

  // === Extraction ===

  private fun extractFromCache(session: Session, positionMs: Long): Bitmap? {
    val main = Handler(Looper.getMainLooper())
    if (PrefetchCache.activeTasks[session.url] == null) {
      val current = synchronized(session) { val c = session.cacheExtractor; session.cacheExtractor = null; c }
      if (current != null) releaseExtractorOnMain(current, main)
      return null
    }

    var extractor = session.cacheExtractor
    if (extractor == null) {
      extractor = buildCacheExtractor(session) ?: return null
      session.cacheExtractor = extractor
    }

    return try {
      val future = onMain(main) { extractor.frameAt(positionMs) }
      try {
        future.get(CACHE_EXTRACT_TIMEOUT_MS, TimeUnit.MILLISECONDS)?.bitmap
      } catch (e: Throwable) {
        future.cancel(true)
        throw e
      }
    } catch (e: Throwable) {
      val failed = synchronized(session) { val c = session.cacheExtractor; session.cacheExtractor = null; c }
      if (failed != null) releaseExtractorOnMain(failed, main)
      null
    }
  }

  // Builds an extractor on the main thread that reads the session's URL through the shared cache.
  private fun buildCacheExtractor(session: Session): FrameExtractor? {
    val cache = PrefetchCache.cache ?: return null
    val main = Handler(Looper.getMainLooper())
    val built = Ref.ObjectRef<FrameExtractor?>()
    val latch = CountDownLatch(1)
    main.post { handleResult(built, this, cache, latch, session) }
    latch.await(OPEN_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    return built.element
  }

  private fun extractFromNetwork(session: Session, timeUs: Long): Bitmap? {
    // Normally open has already set this; here the open happens on demand, and a failed open
    // yields null, reported as No frame.
    if (!session.networkOpened) {
      val r = openNetwork(session)
      if (!r.first) return null
    }
    return when (session.mode) {
      // FrameExtractor takes milliseconds and MMR microseconds, e.g. 6,000,000 µs becomes 6000 ms.
      ExtractMode.FRAME_EXTRACTOR -> extractWithFrameExtractor(session, timeUs / 1000)
      ExtractMode.MMR -> extractWithMmr(session, timeUs)
    }
  }

  private fun openNetwork(session: Session): Triple<Boolean, String?, String?> {
    // Set before the attempt, so later extractions do not retry a failed open.
    session.networkOpened = true
    return openInternal(session, session.url)
  }

  private fun extractWithFrameExtractor(session: Session, positionMs: Long): Bitmap? {
    // Null after abandonFrameExtractor, so later calls in this mode return null and extractAt
    // rejects with E_EXTRACT_-23.
    val extractor = session.frameExtractor ?: return null
    val future = try {
      // The onMain hop itself can time out when the main thread is busy; that also abandons the
      // extractor.
      onMain(Handler(Looper.getMainLooper())) { extractor.frameAt(positionMs) }
    } catch (e: TimeoutException) {
      abandonFrameExtractor(session)
      throw e
    }
    val result = try {
      // Waits up to EXTRACT_TIMEOUT_MS for the frame; a timeout is rethrown and mapped to
      // E_EXTRACT_-13.
      future.get(EXTRACT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    } catch (e: TimeoutException) {
      future.cancel(true)
      abandonFrameExtractor(session)
      throw e
    }
    return result?.bitmap
  }

  private fun abandonFrameExtractor(session: Session) {
    // Swapping under the session lock means only one caller releases a given extractor, even when
    // teardown runs at the same time.
    val stale = synchronized(session) { val c = session.frameExtractor; session.frameExtractor = null; c }
    if (stale == null) return
    releaseExtractorOnMain(stale, Handler(Looper.getMainLooper()))
    Log.i(TAG, "extract id=${session.id} host=${session.host} FrameExtractor abandoned after timeout")
  }

  private fun extractWithMmr(session: Session, timeUs: Long): Bitmap? {
    val retriever = session.retriever ?: return null
    // A null frame here is reported by extractAt as No frame.
    return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
  }

  // === Helpers ===

  private fun releaseExtractorOnMain(extractor: FrameExtractor, handler: Handler) {
    // Closing runs on the main thread, and errors from close are swallowed.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runCatching { extractor.close() }
    } else {
      handler.post {
        runCatching { extractor.close() }
      }
    }
  }

  private fun downscale(src: Bitmap, maxWidth: Int): Bitmap {
    val w = src.width
    // Never upscales. For example, 1920x1080 with maxWidth 384 gives ratio 0.2 and 384x216; the
    // height is at least 1.
    if (w <= maxWidth) return src
    val ratio = maxWidth.toFloat() / w.toFloat()
    val h = max(1, (src.height * ratio).toInt())
    return Bitmap.createScaledBitmap(src, maxWidth, h, true)
  }

  private fun sanitizeWidth(raw: Double): Int {
    // NaN, infinite, zero or negative gives 384, then the value is clamped: 5000 becomes 1280, and
    // 0.5 truncates to 0 and becomes 16.
    val finite = if (raw.isFinite() && raw > 0) raw.toInt() else MAX_WIDTH_DEFAULT
    return finite.coerceIn(MAX_WIDTH_FLOOR, MAX_WIDTH_CEIL)
  }

  private fun mapExtractError(t: Throwable): String {
    // Timeouts come from onMain or from the frame wait.
    if (t is TimeoutException) return "E_EXTRACT_-13"
    if (isDrmError(t)) return "E_EXTRACT_-14"
    val msg = t.message?.lowercase(Locale.ROOT).orEmpty()
    // Checks run in order: decode beats io/source/network. An IOException in the cause chain or
    // "io" as a whole word counts as IO. Anything unmatched maps to -25.
    return when {
      // For example, "Decoder failed reading source" matches decode first and gives -25, while
      // "Source error" gives -13.
      msg.contains("decoder") || msg.contains("decode") -> "E_EXTRACT_-25"
      generateSequence(t) { it.cause }.any { it is java.io.IOException } || Regex("\\bio\\b").containsMatchIn(msg) || msg.contains("source") || msg.contains("network") -> "E_EXTRACT_-13"
      else -> "E_EXTRACT_-25"
    }
  }

  private fun isDrmError(t: Throwable?): Boolean {
    var current = t
    // Walks the whole cause chain. PlaybackException codes 6000..6008 or DRM keywords in any message
    // count as DRM.
    while (current != null) {
      if (current is PlaybackException && current.errorCode in 6000..6008) return true
      val msg = current.message?.lowercase(Locale.ROOT).orEmpty()
      if (msg.contains("drm") || msg.contains("widevine") || msg.contains("playready")) return true
      current = current.cause
    }
    return false
  }

  private fun closeSilently(id: String) {
    // Removing from the map first means concurrent calls already see Unknown session; a second
    // close finds nothing and returns.
    val session = sessions.remove(id) ?: return
    synchronized(sessionOrder) { sessionOrder.remove(id) }
    // The flag flips only once, so teardown runs once per session; it also makes a still-running
    // open task release what it opened.
    if (!session.closed.compareAndSet(false, true)) return
    // Counted before teardown deletes the files.
    val closedBuckets = session.buckets.size
    teardown(session)
    Log.i(TAG, "close id=$id host=${session.host} cached=$closedBuckets")
  }

  private fun teardown(session: Session) {
    // Each resource is taken out of the session before it is released, so no later path uses a
    // released one.
    val pending = synchronized(session) { val c = session.frameExtractor; session.frameExtractor = null; c }
    if (pending != null) releaseExtractorOnMain(pending, Handler(Looper.getMainLooper()))
    val pendingCache = synchronized(session) { val c = session.cacheExtractor; session.cacheExtractor = null; c }
    if (pendingCache != null) releaseExtractorOnMain(pendingCache, Handler(Looper.getMainLooper()))
    val r = session.retriever
    session.retriever = null
    if (r != null) runCatching { r.release() }
    // shutdownNow interrupts a running extraction and drops queued ones. The dropped tasks are
    // run here so that they settle their promises.
    runCatching { session.executor.shutdownNow().forEach { task -> runCatching { task.run() } } }
    runCatching { session.dir.deleteRecursively() }
  }

  // === Main-thread helpers ===

  private fun <T> onMain(
    handler: Handler,
    action: () -> T
  ): T {
    // On the main thread the action runs inline, because posting it and waiting would block on
    // itself.
    if (Looper.myLooper() == Looper.getMainLooper()) return action()
    val task = FutureTask<T> { action() }
    // post returns false when the main looper is quitting.
    if (!handler.post(task)) {
      error("Main thread unavailable")
    }
    try {
      return task.get(OPEN_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    } catch (e: TimeoutException) {
      // On timeout the task is removed if it has not run yet and cancelled if it is running, so it
      // cannot deliver a late result.
      handler.removeCallbacks(task)
      task.cancel(true)
      throw e
    }
  }

  private companion object {
    const val TAG = "ThumbExtractor"
    /**
     * Probes frame 0 of the extractor held in the cell (ProviderFactory3 kind 2), as openInternal's
     * main-thread block does.
     */
    @JvmStatic
    fun fetchFirstFrame(holder: ErrorHolder): Any = (holder.value as FrameExtractor).frameAt(0L)

    /**
     * buildCacheExtractor's main-thread block (the merged DispatchRunnable4 case 9): builds the
     * extractor that reads session's URL through cache into built, then counts latch down.
     */
    @JvmStatic
    fun handleResult(
      built: Ref.ObjectRef<FrameExtractor?>,
      module: ThumbnailExtractorModule,
      cache: SimpleCache,
      latch: CountDownLatch,
      session: Session,
    ) {
      try {
        val factory = ProgressiveMediaSource.Factory({ CacheDataSource(cache, session.url, null) }, DefaultExtractorsFactory())
        val source = ExtractorConfig(module.reactContext, MediaItem.fromUri(session.url))
        source.mediaSourceFactory = factory
        built.element = FrameExtractor(source)
      } catch (t: Throwable) {
        built.element = null
      } finally {
        latch.countDown()
      }
    }
    /**
     * openInternal's main-thread block (the merged DispatchRunnable4 case 10): builds the
     * extractor for url into built, or keeps why it failed in error, then counts latch down.
     */
    @JvmStatic
    fun handleRequest(
      built: Ref.ObjectRef<FrameExtractor?>,
      module: ThumbnailExtractorModule,
      url: String,
      error: Ref.ObjectRef<Throwable?>,
      latch: CountDownLatch,
    ) {
      // Runs on the main thread as posted by openInternal; the finally counts down even on
      // failure, so the waiting thread is released at once rather than at the timeout.
      try {
        built.element = FrameExtractor(ExtractorConfig(module.reactContext, MediaItem.fromUri(url)))
      } catch (t: Throwable) {
        error.element = t
      } finally {
        latch.countDown()
      }
    }
    /**
     * Thumbnails are cached per two-second slot of the video.
     */
    const val BUCKET_SECONDS = 2.0
    /**
     * Opening a third session closes the oldest.
     */
    const val MAX_SESSIONS = 2
    const val MAX_URL_LEN = 4096
    /**
     * Also the wait for every main-thread hop in onMain.
     */
    const val OPEN_TIMEOUT_MS = 8000L
    const val EXTRACT_TIMEOUT_MS = 8000L
    const val CACHE_EXTRACT_TIMEOUT_MS = 5000L
    const val CACHE_FIRST = false
    const val LATEST_WINS = true
    const val MAX_CACHE_ENTRIES = 64
    /**
     * JPEG quality for every thumbnail, including the first frame saved at open.
     */
    const val JPEG_QUALITY = 55
    /**
     * Width used when the caller gives no usable one; 16 and 1280 bound any width.
     */
    const val MAX_WIDTH_DEFAULT = 384
    const val MAX_WIDTH_CEIL = 1280
    const val MAX_WIDTH_FLOOR = 16
    /**
     * Checked in open; of these, only http and https can use the MMR fallback.
     */
    val ALLOWED_SCHEMES = setOf(
      "http",
      "https",
      "rtp",
      "rtps",
      "rtsp",
      "rtmp",
      "rtmps",
      "udp",
    )
  }
}
