/*
 * Connects JavaScript to a PairingServer that receives imports into filesDir/ImportedVideos. start
 * and authorize run on a single-thread queue. The lease counter and the foreground flag let the
 * queued work notice that the app left the foreground or that a newer start or stop happened, and
 * then fail with import_background. Server request and state callbacks reach JavaScript as device
 * events, and reply answers a pending HTTP request with the JavaScript response. Error messages
 * that begin with import_ become the reject code, and any other message gets a fixed fallback
 * code.
 */
package com.norverix.seeclap.importserver

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import unnamed.HttpResponse
import unnamed.PairingServer

class ImportServerModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context), LifecycleEventListener {
  private val server = PairingServer(File(context.filesDir, "ImportedVideos"))
  private val queue = Executors.newSingleThreadExecutor()
  // Bumped whenever the host leaves the foreground or a session is started/stopped; stale work compares against it.
  private val lease = AtomicLong()
  /**
   * This is volatile because the UI thread and the lifecycle callbacks write it, while the queue
   * and the liveness lambda read it.
   */
  @Volatile private var foreground = false

  init {
    context.addLifecycleEventListener(this)
    // Both listeners forward the server's maps unchanged, and emit drops them when no React
    // instance is active.
    server.requestListener = { emit("ImportServerRequest", it) }
    server.stateListener = { emit("ImportServerState", it) }
  }

  override fun getName() = "SeeClapImportServer"

  /**
   * These are no-op stubs, kept so that NativeEventEmitter can subscribe on the JavaScript side.
   */
  @ReactMethod fun addListener(name: String) = Unit
  @ReactMethod fun removeListeners(count: Double) = Unit

  @ReactMethod
  fun start(owner: String, html: String, promise: Promise) {
    // The id is captured before the UI hop. For example, if start takes id 5 and a pause bumps the
    // lease to 6, the queued check sees 6 != 5 and rejects with import_background.
    val id = lease.incrementAndGet()
    UiThreadUtil.runOnUiThread {
      // The lifecycle state is sampled on the UI thread, and the result overwrites foreground.
      foreground = context.lifecycleState == LifecycleState.RESUMED
      queue.execute {
        try {
          if (!foreground || lease.get() != id) throw IllegalStateException("import_background")
          val address = wifiAddress() ?: throw IllegalStateException("import_no_wifi")
          // The lambda reports whether this call is still the current, foregrounded start.
          val started = server.startSession(owner, html, address) { foreground && lease.get() == id }
          // This repeats the check after startSession, because a pause or stop may have bumped the
          // lease meanwhile, and in that case the session just opened is closed again.
          if (!foreground || lease.get() != id) {
            server.stopSession("background")
            throw IllegalStateException("import_background")
          }
          promise.resolve(Arguments.createMap().apply {
            putString("session", started.session)
            putString("host", started.host)
            putInt("port", started.port)
            putString("code", started.code)
          })
        } catch (error: Exception) {
          promise.reject(error.message?.takeIf { it.startsWith("import_") } ?: "import_listen_failed", "Could not open the receiver", error)
        }
      }
    }
  }

  @ReactMethod
  fun authorize(session: String, upload: String, relative: String, total: Double, promise: Promise) {
    queue.execute {
      try {
        // Total must be a positive whole number within the JavaScript safe-integer range.
        require(total.isFinite() && total > 0 && total == kotlin.math.floor(total) && total <= 9_007_199_254_740_991.0)
        // The check makes toLong exact. A value such as 1.5 fails require with a message that
        // lacks import_, so the call rejects with import_busy.
        promise.resolve(server.beginUpload(total.toLong(), session, upload, relative).toDouble())
      }
      catch (error: Exception) { promise.reject(error.message?.takeIf { it.startsWith("import_") } ?: "import_busy", "Could not reserve the transfer", error) }
    }
  }

  @ReactMethod
  fun reply(session: String, request: String, status: Int, body: String) {
    synchronized(server.lock) {
      // Replies from a session that is no longer current are ignored.
      if (session != server.sessionId) return
      // A status outside 200..599, or a body over 262144 UTF-8 bytes, is replaced by a 500
      // response with "{}".
      val response = if (status !in 200..599 || body.toByteArray().size > 256 * 1024) HttpResponse(500, "{}", "application/json; charset=utf-8") else HttpResponse(status, body, "application/json; charset=utf-8")
      // Removing the entry means a request id can be completed only once, and an unknown id does
      // nothing.
      server.pendingRequests.remove(request)?.second?.complete(response)
    }
  }

  @ReactMethod
  fun freeze(session: String, upload: String, promise: Promise) {
    // The upload is cleared only when both the session and the upload id match, and the promise
    // resolves either way.
    synchronized(server.lock) { if (session == server.sessionId && server.upload?.id == upload) server.upload = null }
    promise.resolve(null)
  }

  @ReactMethod
  fun stop(promise: Promise) {
    // The lease is bumped first, so a start still waiting on the queue fails instead of reopening
    // the session.
    lease.incrementAndGet()
    server.stopSession("closed")
    promise.resolve(null)
  }

  override fun onHostResume() { foreground = true }
  override fun onHostPause() {
    foreground = false; lease.incrementAndGet(); server.stopSession("background")
  }
  override fun onHostDestroy() {
    foreground = false; lease.incrementAndGet(); server.stopSession("destroyed")
  }
  override fun invalidate() {
    foreground = false; lease.incrementAndGet(); context.removeLifecycleEventListener(this)
    // All executors are shut down with shutdownNow, so the module accepts no further work after
    // invalidate.
    server.stopSession("destroyed"); server.executor.shutdownNow(); server.scheduler.shutdownNow(); queue.shutdownNow()
    super.invalidate()
  }

  private fun emit(event: String, value: Map<String, Any>) {
    if (context.hasActiveReactInstance()) context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(event, Arguments.makeNativeMap(value))
  }

  /**
   * Returns the first site-local IPv4 address on an up wlan or eth interface, or null.
   * The system property seeclap.listenAddress, when set, names the address instead.
   */
  private fun wifiAddress(): String? = System.getProperty("seeclap.listenAddress") ?:
    NetworkInterface.getNetworkInterfaces()?.toList()?.asSequence()
      ?.filter { it.isUp && !it.isLoopback && (it.name.startsWith("wlan") || it.name.startsWith("eth")) }
      ?.flatMap { it.inetAddresses.toList().asSequence() }
      ?.filterIsInstance<Inet4Address>()
      ?.firstOrNull { it.isSiteLocalAddress && !it.isLoopbackAddress }
      ?.hostAddress
}
