/*
 * Provides React Native JavaScript with HTTP fetches whose host names are resolved over
 * DNS-over-HTTPS rather than the system resolver, plus encrypted-DNS controls and DNS diagnostics.
 * Each begin call creates a lazy coroutine job keyed by a random request id and returns the id at
 * once. await queues a promise waiter and starts the job; the job ends in finish, which stores the
 * result or failure and settles the waiters. abort and finish are both synchronized on the module,
 * so a finish that arrives after an abort stores nothing. Large bodies go to files in a cache
 * subdirectory, swept by age, while network state and resolution evidence live in the shared
 * ResolverRegistry that initialize claims for this module.
 */
package com.norverix.seeclap.dohfetch

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Base64
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ProxySelector
import java.net.URL
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.Inflater
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import org.json.JSONObject
import unnamed.ActiveRegistration
import unnamed.AddressFormatter
import unnamed.BodyReadResult
import unnamed.BodyTooLargeException
import unnamed.BoundedHttpResponse
import unnamed.CachedResult
import unnamed.CancellationToken
import unnamed.CatalogueLog
import unnamed.ClosingInflaterStream
import unnamed.ConnectionMetricsListener
import unnamed.DefaultNetworkCallback
import unnamed.DnsProbeSession
import unnamed.DohEventListener
import unnamed.DohProxySelector
import unnamed.DohResolution
import unnamed.EncryptedDnsState
import unnamed.FailedFetch
import unnamed.DohFetchResult
import unnamed.HostNormalizer
import unnamed.NetworkDnsInfo
import unnamed.NetworkState
import unnamed.ProbeOutcome
import unnamed.PromiseWaiter
import unnamed.ProxyChangeReceiver
import unnamed.ProxyRoutePolicy
import unnamed.ResolverCatalog
import unnamed.ResolverRegistry
import unnamed.TaggedHolder

/**
 * All request bookkeeping below belongs to one module instance, whereas resolver registration,
 * encrypted-DNS state and evidence are shared across instances through ResolverRegistry.
 */
class DohFetchModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  /**
   * Bodies up to this many bytes (4 MiB) are returned base64-encoded inside the result map; larger
   * bodies from performRequest are spilled to a file instead.
   */
  private val MAX_BRIDGE_BODY = 4 * 1024 * 1024

  /**
   * Upper bound of 8 MiB on a body file that readBodyUtf8 will return as text, applied on top of
   * the caller's own maxBytes.
   */
  val MAX_TEXT_CAPTURE = 8 * 1024 * 1024

  val MAX_JSON_PARSE = 16 * 1024 * 1024

  /**
   * Hard ceiling of 1 MiB on beginNoRedirect's response budget; a larger requested
   * maxResponseBytes is clamped down to it.
   */
  private val MAX_BOUNDED_RESPONSE = 1 * 1024 * 1024
  /**
   * performRequest fails with BodyTooLargeException once a body passes 512 MiB.
   */
  private val MAX_SPILLED_BODY = 512 * 1024 * 1024

  // Read buffer size for response bodies.
  val BODY_CHUNK_BYTES = 16 * 1024
  val SPILL_FILE_BUFFER_BYTES = 64 * 1024

  /**
   * Stored results and failures older than two minutes are dropped by cleanupExpired, so await
   * must collect them within that window.
   */
  private val RESULT_TTL_MS = 120_000L
  /**
   * At most this many results, and separately this many failures, are kept; the newest win.
   */
  private val MAX_STORED_RESULTS = 8
  /**
   * Temp body files older than thirty minutes are deleted on each cleanup, whether or not their
   * result has been collected.
   */
  private val FILE_TTL_MS = 1_800_000L

  /**
   * Uses the IO dispatcher for blocking network and file work. The SupervisorJob keeps one failing
   * request from cancelling the others, and dispose cancels the whole scope.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  /**
   * An id present here means the request is pending and not aborted. finish and abort both remove
   * it, and the jobs' catch blocks read it to tell an abort from a real failure.
   */
  private val jobs = ConcurrentHashMap<String, Job>()

  /**
   * Holds the OkHttp call currently in flight for each request, from any of the three begin paths,
   * so abort can cancel it; each job removes its entry in finally.
   */
  val boundedCalls = ConcurrentHashMap<String, Call>()

  /**
   * Holds the cancellation token of a request that is inside resolveDoH; abort cancels it to stop
   * the resolver lookups.
   */
  private val resolverCalls = ConcurrentHashMap<String, CancellationToken>()

  /**
   * Ids of beginFile requests whose job has not yet reached finish.
   */
  private val fileRequests: MutableSet<String> = ConcurrentHashMap.newKeySet()

  /**
   * Finished outcomes waiting to be collected. await removes an entry, so each outcome is
   * delivered to at most one later await.
   */
  private val results = ConcurrentHashMap<String, CachedResult>()
  private val failures = ConcurrentHashMap<String, FailedFetch>()
  /**
   * Promises from await calls made before the outcome existed; finish and abort take the whole
   * list and settle every promise in it.
   */
  private val waiters = ConcurrentHashMap<String, MutableList<PromiseWaiter>>()

  /**
   * The default proxy selector, captured once when the module is constructed.
   */
  val systemProxySelector: ProxySelector? = ProxySelector.getDefault()

  /**
   * Runs blocking system-resolver lookups for dnsCheck on at most two threads with two queued
   * tasks. A submission beyond that is rejected, which dnsCheck treats as an indeterminate system
   * answer. Idle threads exit after ten seconds and are daemon threads.
   */
  val dnsChecks =
    ThreadPoolExecutor(
      0,
      2,
      10,
      TimeUnit.SECONDS,
      ArrayBlockingQueue<Runnable>(2)
    ) { runnable -> Thread(runnable, "SeeClapDnsCheck").apply { isDaemon = true } }

  /**
   * The proxy selector handed to the clients of the no-redirect path; it is built with this
   * module.
   */
  val boundedProxySelector = DohProxySelector(this)

  /**
   * Shared client for the JSON resolver queries in resolveLegacyDoH, with five-second timeouts and
   * no cache.
   */
  private val dohClient: OkHttpClient =
    OkHttpClient.Builder()
      .eventListenerFactory(object : EventListener.Factory {
        // Only requests tagged with a DohEventListener get that listener, which later supplies the
        // resolver IP; every other call gets the no-op listener.
        override fun create(call: Call): EventListener = call.request().tag(DohEventListener::class.java) ?: EventListener.NONE
      })
      .connectTimeout(5, TimeUnit.SECONDS)
      .readTimeout(5, TimeUnit.SECONDS)
      .writeTimeout(5, TimeUnit.SECONDS)
      .cache(null)
      .build()

  /**
   * Copies the strings into a bridge array in the same order.
   */
  private fun addressArray(addresses: List<String>): WritableArray {
    val out = Arguments.createArray()
    addresses.forEach { out.pushString(it) }
    return out
  }

  /**
   * Builds a fresh client for one hop of performRequest. Its DNS is a TaggedHolder built from the
   * host and the DoH resolution, next to a connection listener that records evidence against the
   * network epoch read at the start of the request. Redirects are off because performRequest
   * follows them itself. callTimeout is per call, so the overall timeout restarts on every hop.
   */
  private fun buildClientWithDoH(resolved: DohResolution, host: String, connectTimeoutMs: Long, readTimeoutMs: Long, overallTimeoutMs: Long, networkEpoch: Long): OkHttpClient {
    val encryptedDnsConnectionListener = ConnectionMetricsListener(ResolverRegistry.evidenceCache, true, networkEpoch)
    return OkHttpClient.Builder()
      .eventListener(encryptedDnsConnectionListener)
      .dns(
        TaggedHolder(
      12,
      host,
      encryptedDnsConnectionListener,
      resolved
    )
      )
      .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS).readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
      .writeTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).callTimeout(overallTimeoutMs, TimeUnit.MILLISECONDS)
      .followRedirects(false).followSslRedirects(false).cache(null).build()
  }

  /**
   * Drops results and failures past the two-minute TTL, then trims each map to its eight newest
   * entries by storedAtMs; ten fresh results, for example, lose the two oldest. Trimming a result
   * leaves its body file in place until the temp-file sweep at the end. Runs on every begin,
   * await, abort and finish.
   */
  private fun cleanupExpired() {
    val cutoff = System.currentTimeMillis() - RESULT_TTL_MS
    results.entries.removeIf { it.value.storedAtMs < cutoff }
    failures.entries.removeIf { it.value.storedAtMs < cutoff }
    if (results.size > MAX_STORED_RESULTS) {
      results.entries.sortedByDescending { it.value.storedAtMs }.take(MAX_STORED_RESULTS).map { it.key }.toSet().let { keep -> results.entries.removeIf { it.key !in keep } }
    }
    if (failures.size > MAX_STORED_RESULTS) {
      failures.entries.sortedByDescending { it.value.storedAtMs }.take(MAX_STORED_RESULTS).map { it.key }.toSet().let { keep -> failures.entries.removeIf { it.key !in keep } }
    }
    cleanupTempFiles()
  }

  /**
   * Deletes any file in the body directory last modified more than thirty minutes ago. A null
   * listing is skipped.
   */
  private fun cleanupTempFiles() {
    val cutoff = System.currentTimeMillis() - FILE_TTL_MS
    tempDir().listFiles()?.forEach { file -> if (file.lastModified() < cutoff) file.delete() }
  }

  /**
   * Wraps the response body in a decoder chosen by Content-Encoding, lowercased first so GZIP also
   * matches. A missing, identity or empty value passes the stream through, and gzip and deflate
   * are decoded. Any other value is logged and returns null, so beginFile fails the request.
   */
  @Throws(IOException::class)
  fun decodedFileStream(response: Response): InputStream? {
    val body = response.body!!
    val stream = body.byteStream()
    return when (response.headers["Content-Encoding"]?.lowercase()) {
      null, "identity", "" -> stream
      "gzip" -> GZIPInputStream(stream, BODY_CHUNK_BYTES)
      "deflate" -> {
        // Mark and reset need a buffered stream so the two peeked bytes stay unread; a stream that
        // is already buffered is reused.
        val buffered = stream as? BufferedInputStream ?: BufferedInputStream(stream, BODY_CHUNK_BYTES)
        // Peeks two bytes and rewinds. read returns -1 at end of stream, and the header test
        // rejects that.
        buffered.mark(2) ; val first = buffered.read() ; val second = buffered.read() ; buffered.reset()
        // A valid zlib header means wrapped deflate; anything else is read as raw deflate.
        val zlibHeader = first >= 0 && second >= 0 && (first and 15) == 8 && (first * 256 + second) % 31 == 0
        // Worked case: the bytes 0x78 0x9C give 120 & 15 = 8, and 120*256+156 = 30876 = 31*996, so
        // the stream counts as zlib-wrapped and Inflater gets nowrap false. A raw deflate body
        // fails the test and gets nowrap true.
        ClosingInflaterStream(buffered, Inflater(!zlibHeader), BODY_CHUNK_BYTES)
      }
      else -> { CatalogueLog.error("Unsupported catalogue content encoding") ; null }
    }
  }

  /**
   * Tears down in order: gives up the shared registry, cancels resolver tokens and HTTP calls,
   * stops the DNS-check threads and cancels every coroutine. Runs from both invalidate and
   * onCatalystInstanceDestroy, so it may execute twice.
   */
  private fun dispose() {
    ResolverRegistry.unregister(this)
    resolverCalls.values.forEach { it.cancel() }
    resolverCalls.clear()
    boundedCalls.values.forEach({ it.cancel() })
    boundedCalls.clear()
    dnsChecks.shutdownNow()
    scope.cancel()
  }

  override fun getName(): String = "DohFetch"

  /**
   * Claims the process-wide ResolverRegistry for this module under the registry's lock. A
   * registration already held by this module is kept. One held by another module instance is
   * unregistered first, so only one owner watches the network. Without a ConnectivityManager
   * nothing is registered.
   */
  override fun initialize() {
    super.initialize()
    val context: Context = reactApplicationContext
    synchronized(ResolverRegistry) {
      val current = ResolverRegistry.registration
      if (current != null) {
        val owner = current.module
        if (owner === this) return
        ResolverRegistry.unregister(owner)
      }
      val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return
      ResolverRegistry.connectivityManager = connectivity
      try {
        val activeNetwork = connectivity.activeNetwork
        // Seeds the network state with the current default network's interface, DNS servers and a
        // capability summary; with no active network these stay null.
        val dnsInfo = activeNetwork?.let { connectivity.getLinkProperties(it) }?.let { NetworkDnsInfo(it.interfaceName, it.dnsServers.toList()) }
        val capabilities = activeNetwork?.let { connectivity.getNetworkCapabilities(it) }?.let { ResolverRegistry.capabilitiesInfo(it) }
        val networkState = NetworkState(activeNetwork, dnsInfo, capabilities, ResolverRegistry.evidenceCache, ResolverRegistry.encryptedDns)
        val networkCallback = DefaultNetworkCallback(networkState, 4)
        val proxyReceiver = ProxyChangeReceiver(networkState)
        // The default-network callback is registered before the proxy receiver, so a failing
        // receiver registration has to undo it below.
        connectivity.registerDefaultNetworkCallback(networkCallback)
        try {
          context.registerReceiver(proxyReceiver, IntentFilter("android.intent.action.PROXY_CHANGE"))
        } catch (e: RuntimeException) {
          // On receiver failure the half-built state is marked inactive and re-evaluated under its
          // own lock. Then the callback is removed and the error rethrown to the outer catch.
          synchronized(networkState.lock) {
            networkState.active = false
            networkState.reevaluate()
          }
          try { connectivity.unregisterNetworkCallback(networkCallback) } catch (ignored: Throwable) {}
          throw e
        }
        // The registration is published only after both listeners are in place.
        ResolverRegistry.registration = ActiveRegistration(this, context, connectivity, networkState, networkCallback, proxyReceiver)
      } catch (e: RuntimeException) {
        // Any platform failure leaves no registration and clears the cached evidence.
        ResolverRegistry.evidenceCache.reset()
      }
    }
  }

  override fun invalidate() {
    dispose()
    super.invalidate()
  }

  override fun onCatalystInstanceDestroy() {
    dispose()
    super.onCatalystInstanceDestroy()
  }

  /**
   * Synchronized with finish. Either the outcome is stored first and deleted here, or the job is
   * removed here first and finish later discards its outcome. Cancels the job, resolver token and
   * HTTP call, rejects every waiter with ERR_ABORTED and deletes any stored body file. An unknown
   * id only triggers cleanup.
   */
  @ReactMethod @Synchronized fun abort(requestId: String) {
    // A lazy job that was never started leaves its file request to be dropped here.
    val job = jobs[requestId] ; val notStarted = job != null && !job.isActive && !job.isCompleted && !job.isCancelled
    job?.cancel() ; if (notStarted) fileRequests.remove(requestId)
    resolverCalls.remove(requestId)?.cancel() ; boundedCalls.remove(requestId)?.cancel() ; jobs.remove(requestId)
    // The waiter list is copied under its own lock, so a concurrent add from await cannot disturb
    // the iteration.
    waiters.remove(requestId)?.let { list -> synchronized(list) { list.toList() }.forEach { it.reject("ERR_ABORTED", "Request aborted") } }
    // An empty path is treated as no file.
    val stored = results.remove(requestId) ; failures.remove(requestId) ; stored?.result?.bodyFilePath?.takeIf { it.isNotEmpty() }?.let { path -> try { File(path).delete() } catch (e: Exception) {} }
    cleanupExpired()
  }

  /**
   * Collects an outcome or waits for it. A stored result or failure is removed and settled at
   * once. An id with neither an outcome nor a job is rejected with ERR_NO_SUCH_REQUEST, which is
   * also what a second await gets after collection. Otherwise the promise is queued and the lazy
   * job started, so a request's network work begins only when it is first awaited.
   */
  @ReactMethod fun await(requestId: String, promise: Promise) {
    cleanupExpired()
    results.remove(requestId)?.let { promise.resolve(it.result.toWritableMap()) ; return }
    failures.remove(requestId)?.let { promise.reject(it.code, it.message) ; return }
    if (jobs[requestId] == null) { promise.reject("ERR_NO_SUCH_REQUEST", "Unknown requestId") ; return }
    val waiter = PromiseWaiter(promise)
    waiters.getOrPut(requestId) { mutableListOf() }.let { list -> synchronized(list) { list.add(waiter) } }
    // Checked again after queuing because finish may have run between the first check and the add,
    // leaving this waiter in a list nobody settles. settled makes the promise resolve once even if
    // finish also reached it.
    results.remove(requestId)?.let { stored -> val map = stored.result.toWritableMap() ; if (waiter.settled.compareAndSet(false, true)) promise.resolve(map) ; return }
    failures.remove(requestId)?.let { failed -> waiter.reject(failed.code, failed.message) ; return }
    // start() on a job that has already started does nothing, so repeated awaits are harmless.
    jobs[requestId]?.start()
  }

  /**
   * Starts a general request whose host is resolved through resolveDoH and whose redirects
   * performRequest follows. Only the new request id is returned; the work waits in a lazy job
   * until await starts it.
   */
  @ReactMethod fun begin(urlStr: String, method: String, headers: ReadableMap?, bodyBase64: String?, timeoutMs: Double?, promise: Promise) {
    val requestId = UUID.randomUUID().toString(); val promiseResult = Arguments.createMap(); promiseResult.putString("requestId", requestId)
    // All timeouts derive from one caller value. With 10000 ms, connect is clamped into
    // 5000..15000 (10000), read is at least 30000 (30000) and overall is max(20000, 60000) =
    // 60000. The default 60000 gives 15000, 60000 and 120000. A blank method becomes GET, and a
    // body that is not valid base64 becomes null.
    val timeout = timeoutMs?.toLong() ?: 60_000L; val boundedConnectTimeout = timeout.coerceIn(5_000L, 15_000L); val boundedReadTimeout = max(timeout, 30_000L); val boundedOverallTimeout = max(timeout * 2L, 60_000L); val verb = if (method.isBlank()) "GET" else method.uppercase(); val requestBody = bodyBase64?.takeIf { it.isNotEmpty() }?.let { try { Base64.decode(it, Base64.DEFAULT) } catch (e: Exception) { null } }
    val job = scope.launch(start = CoroutineStart.LAZY) {
      val startedAt = System.currentTimeMillis()
      try {
        val response = performRequest(urlStr, verb, headers, requestBody, boundedConnectTimeout, boundedReadTimeout, boundedOverallTimeout, requestId)
        val bodyFile = response.bodyFile
        // When the body was spilled, bodyBase64 is empty and the file path is reported instead.
        finish(requestId, DohFetchResult(requestId, response.status, response.finalUrl, response.ip, response.redirects, (System.currentTimeMillis() - startedAt).toInt(), response.byteCount, response.headers, if (bodyFile == null) Base64.encodeToString(response.body, Base64.NO_WRAP) else "", null, bodyFile != null, bodyFile?.path), null)
      } catch (e: CancellationException) {
        // Catches coroutine cancellation as well as the CancellationException that resolveDoH
        // throws after an abort.
        finish(requestId, null, "ERR_ABORTED" to "Request aborted")
      } catch (e: BodyTooLargeException) {
        finish(requestId, null, "ERR_RESPONSE_TOO_LARGE" to "Upstream returned too much data")
      } catch (e: Exception) {
        // Other errors count as aborted once abort has removed the job, as with the IOException of
        // a cancelled call.
        if (jobs.containsKey(requestId)) finish(requestId, null, "ERR_DOH" to "Request failed") else finish(requestId, null, "ERR_ABORTED" to "Request aborted")
      } finally {
        boundedCalls.remove(requestId)
      }
    }
    cleanupExpired(); jobs[requestId] = job; promise.resolve(promiseResult)
  }

  /**
   * Same as begin, as a GET with no body.
   */
  @ReactMethod fun beginCompat(urlStr: String, headers: ReadableMap?, timeoutMs: Double?, promise: Promise) = begin(urlStr, "GET", headers, null, timeoutMs, promise)

  /**
   * Downloads a body straight to body_<id>.bin in the temp directory, with optional DoH for the
   * URL's host. transport must be fresh or doh, and maxResponseBytes a finite number of at least
   * 1. The negated comparison also rejects NaN, for which every comparison is false.
   */
  @ReactMethod fun beginFile(urlStr: String, transport: String, headers: ReadableMap?, timeoutMs: Double?, maxResponseBytes: Double, promise: Promise) {
    if (transport !in listOf("fresh", "doh") || !(maxResponseBytes.absoluteValue <= Double.MAX_VALUE) || maxResponseBytes < 1.0) { promise.reject("INVALID_PARAMS", "Invalid catalogue transport options"); return }
    // The budget is capped at 250 MiB, so 1e12 becomes 262144000. A missing timeout means 39000
    // ms, and values under 1 become 1.
    val requestId = UUID.randomUUID().toString(); val budget = minOf(maxResponseBytes.toLong(), 250L * 1024L * 1024L); val timeout = maxOf(1L, timeoutMs?.toLong() ?: 39_000L); val output = File(tempDir(), "body_" + requestId + ".bin")
    val job = scope.launch(start = CoroutineStart.LAZY) {
      val startedAt = System.currentTimeMillis()
      try {
        val host = URL(urlStr).host
        val clientBuilder = OkHttpClient.Builder().callTimeout(timeout, TimeUnit.MILLISECONDS).cache(null)
        // Only the URL's own host uses the DoH answer; any other host, such as a redirect target,
        // goes through the system resolver. This client keeps OkHttp's default redirect following.
        if (transport == "doh") {
          val resolved = resolveDoH(host, requestId)
          clientBuilder.dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> = if (hostname == host) resolved.addresses else Dns.SYSTEM.lookup(hostname)
          })
        }
        val request = Request.Builder().url(urlStr)
        // Header values that are not strings are skipped.
        headers?.toHashMap()?.forEach { (key, value) -> if (value is String) request.header(key, value) }
        request.get()
        val call = RealCall(clientBuilder.build(), request.build(), forWebSocket = false)
        boundedCalls[requestId] = call
        // The budget limits the decoded byte count, not the wire size. total.toInt() cannot
        // overflow because the budget is at most 250 MiB.
        call.execute().use { response ->
          val input = decodedFileStream(response) ?: throw IOException("Unsupported catalogue content encoding")
          var total = 0L
          input.use { stream ->
            BufferedOutputStream(FileOutputStream(output), SPILL_FILE_BUFFER_BYTES).use { out ->
              val buffer = ByteArray(BODY_CHUNK_BYTES)
              while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                total += read
                // Throws before writing the chunk that crosses the budget, so the file never
                // exceeds it; the catch below deletes the partial file.
                if (total > budget) throw BodyTooLargeException(budget.toInt())
                out.write(buffer, 0, read)
              }
            }
          }
          // The result carries the final URL after any redirects, no IP, zero redirects and no
          // headers.
          finish(requestId, DohFetchResult(requestId, response.code, response.request.url.toString(), "", 0, (System.currentTimeMillis() - startedAt).toInt(), total.toInt(), emptyMap(), "", null, true, output.path), null)
        }
      } catch (e: CancellationException) {
        output.delete(); finish(requestId, null, "ERR_ABORTED" to "Request aborted")
      } catch (e: BodyTooLargeException) {
        output.delete(); finish(requestId, null, "ERR_RESPONSE_TOO_LARGE" to "Upstream returned too much data")
      } catch (e: Exception) {
        // A null error makes finish record ERR_DOH.
        output.delete(); finish(requestId, null, null)
      } finally {
        boundedCalls.remove(requestId)
      }
    }
    cleanupExpired(); fileRequests.add(requestId); jobs[requestId] = job; promise.resolve(Arguments.createMap().apply { putString("requestId", requestId) })
  }

  /**
   * Makes a single request without following redirects and keeps the whole body in memory within a
   * budget. POST in any letter case stays POST; every other method becomes GET.
   */
  @ReactMethod fun beginNoRedirect(urlStr: String, method: String, headers: ReadableMap?, bodyBase64: String?, timeoutMs: Double?, maxResponseBytes: Double, promise: Promise) {
    // With the default 7000 ms, the connect, read and overall timeouts are all 7000. Values are
    // raised to at least 1000, and connect is capped at 15000. The budget is clamped into
    // 1..1048576, so a request for 5000000 bytes gets 1048576, and NaN or a negative number gets
    // 1.
    val requestId = UUID.randomUUID().toString(); val timeout = timeoutMs?.toLong() ?: 7_000L; val connectTimeout = timeout.coerceIn(1_000L, 15_000L); val readTimeout = max(timeout, 1_000L); val overallTimeout = max(timeout, 1_000L); val responseBudget = maxResponseBytes.toLong().coerceIn(1L, MAX_BOUNDED_RESPONSE.toLong()).toInt(); val verb = if (method.equals("POST", ignoreCase = true)) "POST" else "GET"; val requestBody = bodyBase64?.takeIf { it.isNotEmpty() }?.let { try { Base64.decode(it, Base64.DEFAULT) } catch (e: Exception) { null } }
    val job = scope.launch(start = CoroutineStart.LAZY) {
      val startedAt = System.currentTimeMillis()
      try {
        // The callback registers the call before it executes, so abort can cancel it.
        val body = performBoundedNoRedirectRequest(urlStr, verb, headers, requestBody, connectTimeout, readTimeout, overallTimeout, responseBudget) { boundedCalls[requestId] = it }
        finish(requestId, DohFetchResult(requestId, body.status, body.finalUrl, body.ip, body.redirects, (System.currentTimeMillis() - startedAt).toInt(), body.byteCount, body.headers, Base64.encodeToString(body.body, Base64.NO_WRAP), null, false, null), null)
      } catch (e: BodyTooLargeException) {
        finish(requestId, null, "ERR_RESPONSE_TOO_LARGE" to "Upstream returned too much data")
      } catch (e: IOException) {
        // An IOException after abort has removed both entries is reported as aborted.
        if (jobs.containsKey(requestId) || boundedCalls.containsKey(requestId)) finish(requestId, null, "ERR_DOH" to "Request failed") else finish(requestId, null, "ERR_ABORTED" to "Request aborted")
      } catch (e: Exception) {
        finish(requestId, null, "ERR_DOH" to "Request failed")
      } finally {
        boundedCalls.remove(requestId)
      }
    }
    cleanupExpired(); jobs[requestId] = job; promise.resolve(Arguments.createMap().apply { putString("requestId", requestId) })
  }

  /**
   * Compares the system resolver with a DoH race for one host. When encrypted DNS is on or the
   * host is not checkable, it replies at once with empty lists.
   */
  @ReactMethod fun dnsCheck(host: String, promise: Promise) {
    val dns = ResolverRegistry.encryptedDns; val on = dns.isOn()
    if (on || !HostNormalizer.isCheckable(host)) { dnsCheckReply(promise, on, emptyList(), null, false); return }
    scope.launch {
      // Each side is capped at 2500 ms. A timed-out or rejected system lookup yields null,
      // reported as indeterminate, and a timed-out lookup task is not interrupted.
      val system = try { dnsChecks.submit(Callable { InetAddress.getAllByName(host).toList() }).get(2_500L, TimeUnit.MILLISECONDS) } catch (e: Exception) { null }
      val token = CancellationToken()
      // The race uses every catalogue resolver, and its token is cancelled whether or not it
      // succeeds.
      val doh = try { ResolverRegistry.multiResolver.race(host, ResolverCatalog.all.toList(), DnsProbeSession.RACE_POLICY, 2_500L, token) } catch (e: Exception) { null } finally { token.cancel() }
      // ruleOn is read again because the state can change during the lookups.
      dnsCheckReply(promise, dns.isOn(), system.orEmpty(), doh, system == null)
    }
  }
  /**
   * Returns the cached resolution evidence for the normalized host, or null. Lookup and expiry
   * happen under the cache's lock.
   */
  @ReactMethod fun dnsEvidence(host: String, promise: Promise) {
    val cache = ResolverRegistry.evidenceCache
    val entry = synchronized(cache) {
      val key = HostNormalizer.normalize(host)
      val cached = cache.entries[key]
      // Evidence from another network or older than ten minutes is dropped.
      if (cached != null && (cached.networkEpoch != cache.networkEpoch || cache.clock() - cached.atMs > 600_000L)) { cache.entries.remove(key); null } else cached
    }
    // Missing timestamps become null, and a null system answer is sent as null rather than as an
    // empty array.
    val evidence = entry?.let { found -> Arguments.createMap().apply { found.systemAnswer?.let { putArray("systemAnswer", addressArray(it)) } ?: putNull("systemAnswer"); putArray("systemUnreachable", addressArray(found.systemUnreachable)); putBoolean("systemReached", found.systemReached); putString("dohReached", found.dohReached); putString("resolverIp", found.resolverIp); putTime("atMs", found.atMs); putTime("unreachableAtMs", found.unreachableAtMs); putTime("dohAtMs", found.dohAtMs) } }; promise.resolve(evidence)
  }
  /**
   * Re-evaluates the network state before disabling; the reason defaults to app.
   */
  @ReactMethod fun encryptedDnsDisable(reason: String?, promise: Promise) { val disabled = synchronized(ResolverRegistry) { ResolverRegistry.registration?.networkState?.reevaluate(); ResolverRegistry.encryptedDns.disable(reason ?: "app") }; promise.resolve(disabled.toWritableMap()) }
  /**
   * Only the registry's owner can enable. With no registration the state is disabled with reason
   * proxy or network. A module that is not the owner gets the current state unchanged. The owner
   * re-evaluates the network state, then enables with the given resolver and trigger host.
   */
  @ReactMethod fun encryptedDnsEnable(resolverIp: String?, host: String, promise: Promise) { val state = synchronized(ResolverRegistry) { val registration = ResolverRegistry.registration; if (registration == null) ResolverRegistry.encryptedDns.disable(if (ResolverRegistry.isProxyActive()) "proxy" else "network") else if (registration.module !== this) ResolverRegistry.encryptedDns.state() else { registration.networkState.reevaluate(); ResolverRegistry.encryptedDns.enable(resolverIp, host) } }; promise.resolve(state.toWritableMap()) }
  /**
   * The promise is settled from the probe's callback.
   */
  @ReactMethod fun encryptedDnsProbe(host: String, timeoutMs: Double, promise: Promise) { ResolverRegistry.encryptedDns.probe(host, timeoutMs.toLong()) { outcome -> encryptedDnsProbeReply(promise, outcome) } }
  @ReactMethod fun encryptedDnsState(promise: Promise) { promise.resolve(ResolverRegistry.encryptedDns.state().toWritableMap()) }

  /**
   * Reports how many bytes the request's body file holds so far; File.length gives 0 when the file
   * does not exist yet. Ids that are not UUIDs resolve 0, so no other path can be built from them.
   */
  @ReactMethod fun fileProgress(requestId: String, promise: Promise) {
    runCatching { UUID.fromString(requestId) }.onFailure { promise.resolve(0) ; return }
    promise.resolve(File(tempDir(), "body_" + requestId + ".bin").length().toDouble())
  }

  /**
   * Reads a body file back as UTF-8 text. The file must sit directly in the temp directory.
   * maxBytes must be finite and above 0, and the length may exceed neither maxBytes nor 8 MiB;
   * otherwise the result is ERR_BODY_TOO_LARGE. Any I/O error, including a rejected path, becomes
   * ERR_NO_SUCH_REQUEST.
   */
  @ReactMethod fun readBodyUtf8(path: String, maxBytes: Double, promise: Promise) {
    scope.launch { try { val file = bodyFileOrNull(path) ?: throw IOException("Not a body file"); val length = file.length(); if (!maxBytes.isFinite() || maxBytes <= 0 || length < 0 || length > maxBytes || length > MAX_TEXT_CAPTURE) promise.reject("ERR_BODY_TOO_LARGE", "Body file too large for bridge") else promise.resolve(file.readText(charset = Charsets.UTF_8)) } catch (error: Exception) { promise.reject("ERR_NO_SUCH_REQUEST", "Body file gone or too large for bridge", error) } }
  }

  /**
   * Canonical paths resolve .. segments and symbolic links, so a path passes only when it really
   * names a direct child of the temp directory; a nested or outside file returns null.
   */
  @Throws(IOException::class)
  private fun bodyFileOrNull(path: String): File? {
    val base = tempDir().canonicalFile
    val file = File(path).canonicalFile
    return if (file.parentFile == base) file else null
  }

  /**
   * Executes one request with no redirects, no retries and no cache, through the module's proxy
   * selector and authenticator, and returns at most maxResponseBytes of body. onCallReady receives
   * the call before it executes. The result always has an empty ip and zero redirects.
   */
  fun performBoundedNoRedirectRequest(
    urlStr: String,
    method: String,
    headers: ReadableMap?,
    bodyBytes: ByteArray?,
    connectTimeoutMs: Long,
    readTimeoutMs: Long,
    overallTimeoutMs: Long,
    maxResponseBytes: Int,
    onCallReady: (RealCall) -> Unit,
  ): BoundedHttpResponse {
    val clientBuilder = OkHttpClient.Builder().proxySelector(boundedProxySelector)
    clientBuilder.proxyAuthenticator(ProxyRoutePolicy.proxyAuthenticator)
    val client = clientBuilder.connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS).readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).writeTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).callTimeout(overallTimeoutMs, TimeUnit.MILLISECONDS).followRedirects(false).followSslRedirects(false).retryOnConnectionFailure(false).cache(null).build()
    val request = Request.Builder().url(urlStr)
    val headerMap = headers?.toHashMap()
    headerMap?.forEach { (key, value) -> if (value is String) request.header(key, value) }
    // A caller's string User-Agent is kept; otherwise the module's default is set.
    val hasUserAgent = headerMap?.any { it.key.equals("User-Agent", ignoreCase = true) && it.value is String } == true
    if (!hasUserAgent) {
      request.header("User-Agent", "SeeClap-DohFetch")
    }
    // With an explicit identity encoding OkHttp does not add gzip or decompress, so the budget
    // counts the body exactly as sent.
    request.header("Accept-Encoding", "identity")
    if (method == "POST") {
      // Content-Type comes from the caller's headers, matched case-insensitively, and defaults to
      // application/json. A missing body is sent as an empty one.
      val contentType = headerMap?.entries?.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }?.value as? String
        ?: "application/json"
      val bodyArr = bodyBytes ?: ByteArray(0)
      request.method("POST", bodyArr.toRequestBody(contentType.toMediaTypeOrNull()))
    } else {
      request.get()
    }
    val call = RealCall(client, request.build(), forWebSocket = false)
    onCallReady(call)
    return call.execute().use { resp ->
      val bodyObj = resp.body
      val respHeaders = resp.headers
      // A declared length over the budget fails before any reading; an unknown length is -1 and
      // passes.
      if ((bodyObj?.contentLength() ?: 0L) > maxResponseBytes) throw BodyTooLargeException(maxResponseBytes)
      val bytes = ByteArrayOutputStream(min(maxResponseBytes, 64 * 1024))
      if (bodyObj != null) {
        bodyObj.byteStream().use { input ->
          val buf = ByteArray(8192)
          var total = 0
          while (true) {
            val read = input.read(buf)
            if (read < 0) break
            // Written as a subtraction so total + read cannot overflow Int. With a budget of 100,
            // total 96 and a read of 8, 96 > 92 throws before the chunk is stored.
            if (total > maxResponseBytes - read) throw BodyTooLargeException(maxResponseBytes)
            bytes.write(buf, 0, read)
            total += read
          }
        }
      }
      // Each header appears under its original name and its lowercase form; for a repeated header
      // only the last value is kept.
      val headerResult = LinkedHashMap<String, String>()
      for (name in respHeaders.names()) {
        headerResult[name] = respHeaders[name] ?: ""
        headerResult[name.lowercase()] = respHeaders[name] ?: ""
      }
      val responseBytes = bytes.toByteArray()
      BoundedHttpResponse(resp.code, headerResult, responseBytes, resp.request.url.toString(), "", 0, null, responseBytes.size)
    }
  }

  /**
   * Performs a request in which every hop resolves its host with resolveDoH and gets its own
   * client, following up to ten redirects by hand. Once a hop changes host or leaves HTTPS,
   * credential headers are dropped for the rest of the chain. The network epoch is read once, so
   * all hops record evidence against the same network.
   */
  fun performRequest(
    urlStr: String,
    method: String,
    headers: ReadableMap?,
    bodyBytes: ByteArray?,
    connectTimeoutMs: Long,
    readTimeoutMs: Long,
    overallTimeoutMs: Long,
    requestId: String,
  ): BoundedHttpResponse {
    var currentUrl = urlStr; var currentMethod = method; var currentBody: ByteArray? = bodyBytes; val maxRedirects = 10; var redirectCount = 0; var dropCredentials = false
    val networkEpoch = synchronized(ResolverRegistry.evidenceCache) { ResolverRegistry.evidenceCache.networkEpoch }
    while (redirectCount <= maxRedirects) {
      // URL parsing throws on malformed input, which begin reports as ERR_DOH while the job is
      // live.
      val host = URL(currentUrl).host ?: throw Exception("Bad URL host")
      val resolved = resolveDoH(host, requestId)
      // The first resolved address is reported as the request's IP.
      val ip = resolved.addresses.firstOrNull()?.hostAddress ?: ""
      val client = buildClientWithDoH(resolved, host, connectTimeoutMs, readTimeoutMs, overallTimeoutMs, networkEpoch)

      val builder = Request.Builder().url(currentUrl)
      // Headers are rebuilt from the caller's map on every hop, so dropCredentials filters them
      // out of all later hops.
      headers?.toHashMap()?.forEach { (key, value) ->
        if (value is String && !(dropCredentials && listOf("Authorization", "Cookie", "Proxy-Authorization").any { it.equals(key, ignoreCase = true) })) {
          builder.header(key, value)
        }
      }
      // header() replaces any User-Agent the caller supplied.
      builder.header("User-Agent", "SeeClap-DohFetch")

      if (currentMethod == "POST") {
        val contentType = headers?.toHashMap()?.entries?.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }?.value as? String
          ?: "application/json"
        val bodyArr = currentBody ?: ByteArray(0)
        builder.method("POST", bodyArr.toRequestBody(contentType.toMediaTypeOrNull()))
      } else {
        builder.get()
      }
      val call = RealCall(client, builder.build(), forWebSocket = false)
      // The call is registered before the active check. An abort either finds it in boundedCalls
      // or has already made the job inactive, so the call is cancelled either way.
      boundedCalls[requestId] = call
      if (jobs[requestId]?.isActive != true) call.cancel()
      val resp = call.execute()

      val status = resp.code
      val respHeaders = resp.headers
      if (status in 300..399) {
        val loc = respHeaders["Location"]
        // A 3xx is followed only when it has a Location and fewer than ten redirects have been
        // taken; otherwise the 3xx itself is returned with its body.
        if (loc != null && redirectCount < maxRedirects) {
          resp.close()
          redirectCount++
          val previous = URL(currentUrl)
          // A relative Location resolves against the current URL.
          val next = URL(previous, loc)
          // Credential headers are not sent to another host or from HTTPS to plain HTTP.
          if (!next.host.equals(previous.host, ignoreCase = true) || (previous.protocol == "https" && next.protocol != "https")) dropCredentials = true
          currentUrl = next.toString()
          // 301, 302 and 303 continue as a GET without a body; 307 and 308 keep the method and
          // body.
          if (status == 301 || status == 302 || status == 303) {
            currentMethod = "GET"
            currentBody = null
          }
          continue
        }
      }

      // Spill larger bodies to a temp file so they never cross the RN bridge.
      val payload = try { readBodySpilling(resp, requestId) } finally { resp.close() }
      val headerResult = LinkedHashMap<String, String>()
      for (name in respHeaders.names()) {
        headerResult[name] = respHeaders[name] ?: ""
        headerResult[name.lowercase()] = respHeaders[name] ?: ""
      }
      // bytes is empty when payload.file is set.
      return BoundedHttpResponse(status, headerResult, payload.bytes, currentUrl, ip, redirectCount, payload.file, payload.byteCount)
    }
    throw Exception("Too many redirects")
  }

  /**
   * Null timestamps become null; others are sent as doubles.
   */
  private fun WritableMap.putTime(key: String, value: Long?) { if (value == null) putNull(key) else putDouble(key, value.toDouble()) }

  // Streams the body in BODY_CHUNK_BYTES chunks. A body up to MAX_BRIDGE_BODY is
  // returned in memory; a larger one, up to MAX_SPILLED_BODY, is spilled to a temp
  // file; beyond that BodyTooLargeException is thrown and the partial file removed.
  @Throws(IOException::class, BodyTooLargeException::class)
  private fun readBodySpilling(response: Response, requestId: String): BodyReadResult {
    // A response with no body object gives an empty in-memory result.
    val source = response.body ?: return BodyReadResult(ByteArray(0), null, 0)
    var spill: BufferedOutputStream? = null
    var spillFile: File? = null
    var pendingBytes: ByteArrayOutputStream? = ByteArrayOutputStream(BODY_CHUNK_BYTES)
    var total = 0L
    try {
      source.byteStream().use { input ->
        val buf = ByteArray(BODY_CHUNK_BYTES)
        while (true) {
          val read = input.read(buf)
          if (read < 0) break
          total += read
          if (total > MAX_SPILLED_BODY) throw BodyTooLargeException(MAX_SPILLED_BODY)
          // Switches to a file once the total passes 4 MiB. For a 5 MiB body, the first 4 MiB stay
          // buffered; then the buffer is copied into the file, and this chunk and every later one
          // are written there. A body of exactly 4 MiB stays in memory.
          if (spill == null && total > MAX_BRIDGE_BODY) {
            val file = File(tempDir(), "body_" + requestId + ".bin")
            val fileOut = BufferedOutputStream(FileOutputStream(file), SPILL_FILE_BUFFER_BYTES)
            spill = fileOut
            spillFile = file
            pendingBytes?.writeTo(fileOut)
            pendingBytes = null
          }
          val out = spill
          if (out != null) out.write(buf, 0, read) else pendingBytes?.write(buf, 0, read)
        }
      }
      // Closing flushes the buffered file before it is reported.
      spill?.close()
    } catch (error: Throwable) {
      // Any failure, including BodyTooLargeException and cancellation, closes and deletes the
      // partial spill file before rethrowing.
      try { spill?.close() } catch (ignored: Throwable) {}
      try { spillFile?.delete() } catch (ignored: Throwable) {}
      throw error
    }
    val file = spillFile
    // total fits in an Int because it is at most 512 MiB.
    if (file != null) return BodyReadResult(ByteArray(0), file, total.toInt())
    val bytes = pendingBytes?.toByteArray() ?: ByteArray(0)
    return BodyReadResult(bytes, null, total.toInt())
  }

  /**
   * Creates the directory on demand; all body files live directly inside it.
   */
  fun tempDir(): File { val d = File(reactApplicationContext.cacheDir, "dohfetch_bodies"); if (!d.exists()) d.mkdirs(); return d }

  @Throws(Exception::class)
  fun resolveDoH(host: String, requestId: String): DohResolution {
    ipLiteralOrNull(host)?.let { literal -> return DohResolution(0L, null, listOf(literal)) }
    val urlsToTry =
      listOf(
        "https://cloudflare-dns.com/dns-query?name=$host&type=A",
        "https://cloudflare-dns.com/dns-query?name=$host&type=AAAA",
        "https://dns.google/resolve?name=$host&type=A",
        "https://dns.google/resolve?name=$host&type=AAAA",
      )

    val callToken = CancellationToken()
    // The token is published so abort can cancel the lookups. It is also checked before and after
    // each query, so an abort ends the loop.
    resolverCalls[requestId] = callToken
    try {
      for (dohUrl in urlsToTry) {
        resolveDoHCheckActive(callToken, this, requestId)
        val resolved = resolveLegacyDoH(dohUrl, callToken)
        resolveDoHCheckActive(callToken, this, requestId)
        if (resolved != null) return resolved
      }
      val raced = ResolverRegistry.multiResolver.race(
        host,
        ResolverCatalog.all.filter({ it.id != "quad9" }),
        DnsProbeSession.RACE_POLICY,
        2_500L,
        callToken
      )
      resolveDoHCheckActive(callToken, this, requestId)
      if (raced != null) return raced
      // While the job is still active this is a plain failure; after an abort it is a
      // cancellation, reported as ERR_ABORTED.
      throw if (jobs[requestId]?.isActive == true) Exception("DoH failed for $host") else CancellationException("Request aborted")
    } finally {
      // The two-argument remove clears the entry only if it still holds this token.
      resolverCalls.remove(requestId, callToken)
      callToken.cancel()
    }
  }

  /**
   * Runs one JSON DoH query on the shared client and returns its A and AAAA addresses. It returns
   * null on a non-200 status, a missing Answer array, no usable records or any error. The
   * DohEventListener tagged on the request supplies the resolver IP.
   */
  private fun resolveLegacyDoH(url: String, cancellation: CancellationToken): DohResolution? {
    val eventListener = DohEventListener()
    val request = Request.Builder().url(url).header("Accept", "application/dns-json").tag(DohEventListener::class.java, eventListener).build()
    val call = RealCall(dohClient, request, forWebSocket = false)
    // A false return means the token is already cancelled, so the call is never executed.
    if (!cancellation.register(call)) return null
    return try {
      call.execute().use { response ->
        if (response.code != 200) return null
        val text = response.body?.string() ?: return null
        val answers = JSONObject(text).optJSONArray("Answer") ?: return null
        val addresses = mutableListOf<InetAddress>(); var answer = 0
        // Record types 1 and 28 are the DNS A and AAAA types. Other records such as CNAME are
        // skipped, and an unparsable data field is ignored.
        while (answer < answers.length()) { val entry = answers.getJSONObject(answer); val type = entry.getInt("type"); if (type == 1 || type == 28) { try { addresses += InetAddress.getByName(entry.getString("data")) } catch (e: Exception) {} }; answer++ }
        if (addresses.isEmpty()) null else DohResolution(0L, eventListener.resolverIp, addresses)
      }
    } catch (error: Exception) { null } finally { cancellation.unregister(call); call.cancel() }
  }
  @Throws(CancellationException::class)
  private fun resolveDoHCheckActive(token: CancellationToken, module: DohFetchModule, requestId: String) {
    if (token.cancelled || (module.jobs[requestId]?.isActive != true)) throw CancellationException("Request aborted")
  }

  private fun ipLiteralOrNull(host0: String): InetAddress? {
    // Bracketed IPv6 hosts, as they appear in URLs, are unwrapped first.
    val host = if (host0.length > 2 && host0.startsWith("[") && host0.endsWith("]")) { host0.substring(1, host0.length - 1) } else { host0 }
    val parts = host.split('.')
    if (parts.size == 4 && parts.all { it.isNotEmpty() && it.length <= 3 && it.all { it in '0'..'9' } && it.toInt() in 0..255 }) {
      return try { InetAddress.getByAddress(ByteArray(4) { index -> parts[index].toInt().toByte() }) } catch (e: Exception) { null }
    }
    // For IPv6, only the part before a zone index must consist of hex digits, colons and dots, and
    // it must contain a colon. A percent-encoded zone such as fe80::1%25wlan0 is decoded to
    // fe80::1%wlan0 before parsing.
    val zoneIndex = host.indexOf('%'); val literal = if (zoneIndex >= 0) host.substring(0, zoneIndex) else host
    if (literal.any { it !in ('0'..'9') && it !in ('a'..'f') && it !in ('A'..'F') && it != ':' && it != '.' } || !literal.contains(':')) return null
    return try { InetAddress.getByName(host.replace("%25", "%")) } catch (e: Exception) { null }
  }

  /**
   * indeterminate is included only when true.
   */
  private fun dnsCheckReply(promise: Promise, on: Boolean, system: List<InetAddress>, doh: DohResolution?, indeterminate: Boolean) {
    promise.resolve(Arguments.createMap().apply {
      putBoolean("ruleOn", on); putArray("system", addressArray(system.map(AddressFormatter::format))); putArray("doh", addressArray((doh?.addresses ?: emptyList()).map(AddressFormatter::format))); putString("resolverIp", doh?.resolverIp)
      if (indeterminate) putBoolean("indeterminate", true)
    })
  }
  /**
   * Reports the probe status, the formatted addresses and the elapsed milliseconds.
   */
  private fun encryptedDnsProbeReply(promise: Promise, outcome: ProbeOutcome) = promise.resolve(
    Arguments.createMap().apply {
      putString("result", outcome.status)
      putArray("addresses", addressArray(outcome.records.map(AddressFormatter::format)))
      putDouble("ms", outcome.elapsed.toDouble())
    }
  )

  /**
   * bodyText is omitted when null, while a null bodyFilePath is sent as an explicit null.
   */
  private fun DohFetchResult.toWritableMap(): WritableMap { val map = Arguments.createMap(); map.putString("requestId", requestId); map.putInt("status", status); map.putString("finalURL", finalUrl); map.putString("ip", ip); map.putInt("redirects", redirects); map.putInt("durationMs", durationMs); map.putInt("bytes", byteCount); val headersMap = Arguments.createMap(); headers.forEach { (key, value) -> headersMap.putString(key, value) }; map.putMap("headers", headersMap); map.putString("bodyBase64", bodyBase64); bodyText?.let { map.putString("bodyText", it) }; map.putBoolean("bodyStoredInFile", bodyStoredInFile); val path = bodyFilePath; if (path != null) map.putString("bodyFilePath", path) else map.putNull("bodyFilePath"); return map }

  /**
   * sessionId goes through putTime, so it crosses as a double or null.
   */
  private fun EncryptedDnsState.toWritableMap(): WritableMap { val map = Arguments.createMap(); map.putBoolean("on", on); map.putString("resolverId", resolverId); map.putTime("sinceMs", sinceMs); map.putTime("sessionId", sessionId); map.putString("triggerHost", triggerHost); map.putString("lastCut", lastCut); map.putBoolean("probeBusy", probeBusy); return map }

  /**
   * Records a request's outcome and settles its waiters.
   */
  @Synchronized fun finish(id: String, result: DohFetchResult?, error: Pair<String, String>?) {
    // abort removes the job and rejects its waiters itself. A request whose job is gone therefore
    // finished after an abort, so its body or spill file is deleted and nothing is stored or
    // reported.
    fileRequests.remove(id); val removedJob=jobs.remove(id)!=null; if (!removedJob){result?.bodyFilePath?.let{File(it).delete()};return}
    val waitersForId=waiters.remove(id)?.let{list->synchronized(list){list.toList()}}.orEmpty()
    // Each waiter gets a freshly built map, and settled stops a waiter from being resolved twice.
    // The result also stays stored for a later await. A failure without an error pair is stored as
    // ERR_DOH.
    if (result != null) { results[id]=CachedResult(System.currentTimeMillis(),result); waitersForId.forEach { waiter -> val map=result.toWritableMap(); if (waiter.settled.compareAndSet(false,true)) waiter.promise.resolve(map) } }
    else { val pair=error ?: ("ERR_DOH" to "Request failed"); failures[id]=FailedFetch(System.currentTimeMillis(),pair.first,pair.second); waitersForId.forEach { it.reject(pair.first,pair.second) } }
    cleanupExpired()
  }

  /**
   * Static helpers that forward to the module's private reply builders.
   */
  companion object {
    // The probe callback of encryptedDnsProbe (the merged CallbackDispatcher case 5).
    @JvmStatic
    fun onProbeOutcome(promise: Promise, module: DohFetchModule, outcome: ProbeOutcome): Any {
      module.encryptedDnsProbeReply(promise, outcome)
      return Unit
    }

    // The reply of a DNS check's lookup (the merged NetworkTaskLambda variant 1): no system list
    // means no addresses.
    @JvmStatic
    fun replyDnsCheck(promise: Promise, module: DohFetchModule, on: Boolean, system: List<*>?, doh: DohResolution?, indeterminate: Boolean) {
      // Each element is cast to InetAddress, so an element of any other type throws.
      module.dnsCheckReply(promise, on, system.orEmpty().map { it as InetAddress }, doh, indeterminate)
    }
  }
}
