/*
 * Bridges React Native to a TvAddServer opened on this device's local-network IPv4 address with a
 * given HTML page, resolving its session, host, port and code to JavaScript. Starts and stops run
 * in order on one background thread. A shared lease counter and a foreground flag let pause,
 * destroy, stop or a newer start cancel a start still in progress. Server requests and state
 * changes are sent to JavaScript as events, and JavaScript answers each request through reply.
 */
package com.norverix.seeclap.tvadd

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DeviceEventManagerModule
import unnamed.IpAddressUtils
import unnamed.TvAddResponse
import unnamed.TvAddServer
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

class TvAddServerModule(private val context: ReactApplicationContext) :
  ReactContextBaseJavaModule(context), LifecycleEventListener {

  private val server = TvAddServer()
  /**
   * Generation counter: every start, stop, pause, destroy and invalidate increments it, so a start
   * whose generation has changed gives up. Example: start takes 5, a pause makes it 6, and the
   * queued task sees 6 != 5 and rejects with tvadd_background.
   */
  private val lease = AtomicLong()
  /**
   * One thread keeps starts and stops in the order they were queued.
   */
  private val queue = Executors.newSingleThreadExecutor()
  @Volatile private var foreground = false

  init {
    context.addLifecycleEventListener(this)
    server.requestCallback = { values -> emit("TvAddServerRequest", values) }
    server.stateCallback = { values -> emit("TvAddServerState", values) }
  }

  override fun getName() = "SeeClapTvAddServer"

  override fun invalidate() {
    foreground = false
    lease.incrementAndGet()
    context.removeLifecycleEventListener(this)
    // Stops directly rather than through queue, since queue is shut down just below.
    server.stop("destroyed")
    server.executor.shutdownNow()
    server.scheduler.shutdownNow()
    queue.shutdownNow()
    super.invalidate()
  }

  /**
   * Resume only sets the flag and leaves the lease alone, so a start cancelled by an earlier pause
   * stays cancelled.
   */
  override fun onHostResume() { foreground = true }
  override fun onHostPause() {
    foreground = false
    lease.incrementAndGet()
    queue.execute { server.stop("background") }
  }
  override fun onHostDestroy() {
    foreground = false
    lease.incrementAndGet()
    queue.execute { server.stop("destroyed") }
  }

  @ReactMethod
  fun start(html: String, promise: Promise) {
    val generation = lease.incrementAndGet()
    UiThreadUtil.runOnUiThread {
      // The lifecycle state is read on the UI thread before the work moves to the background
      // queue.
      foreground = context.lifecycleState == LifecycleState.RESUMED
      queue.execute {
        try {
          if (!foreground || lease.get() != generation) {
            throw IllegalStateException("tvadd_background")
          }
          val host = homeAddress() ?: throw IllegalStateException("tvadd_no_network")
          // The lambda reports whether this start is still in the foreground and still holds the
          // current generation.
          val info = TvAddServer.start(server, html, host) {
            foreground && lease.get() == generation
          }
          // A pause or newer call may land while the server is starting, so the check is repeated
          // and the just-opened server is closed.
          if (!foreground || lease.get() != generation) {
            server.stop("background")
            throw IllegalStateException("tvadd_background")
          }
          promise.resolve(Arguments.createMap().apply {
            putString("session", info.session)
            putString("host", info.host)
            putInt("port", info.port)
            putString("code", info.code)
          })
        } catch (e: Exception) {
          // Codes starting with tvadd_ pass through. Any other failure, such as an IOException
          // from listening, becomes tvadd_listen_failed.
          promise.reject(e.message?.takeIf { it.startsWith("tvadd_") } ?: "tvadd_listen_failed",
            "Could not open the TV page", e)
        }
      }
    }
  }

  @ReactMethod
  fun stop(promise: Promise) {
    lease.incrementAndGet()
    queue.execute {
      server.stop("closed")
      promise.resolve(null)
    }
  }

  @ReactMethod
  fun reply(session: String, request: String, status: Int, body: String) {
    synchronized(server.lock) {
      // Replies for an empty or outdated session are dropped.
      if (session.isEmpty() || session != server.sessionId) return
      val response = when {
        // Status 700 or 150 becomes a 500 with an empty JSON object. So does a body over 262,144
        // UTF-8 bytes.
        status !in 200..599 -> TvAddResponse(500, "{}", "application/json; charset=utf-8")
        body.toByteArray(Charsets.UTF_8).size > 262_144 ->
          TvAddResponse(500, "{}", "application/json; charset=utf-8")
        else -> TvAddResponse(status, body, "application/json; charset=utf-8")
      }
      // The pending entry is removed as it is completed, so an unknown request id does nothing.
      server.pendingRequests.remove(request)?.complete(response)
    }
  }

  /**
   * No-ops that React Native's NativeEventEmitter calls on the module.
   */
  @ReactMethod fun addListener(name: String) = Unit
  @ReactMethod fun removeListeners(count: Double) = Unit

  /** IPv4 address of an up wlan/eth interface, preferring eth. */
  private fun homeAddress(): String? {
    // The system property seeclap.listenAddress, when set, names the address instead.
    System.getProperty("seeclap.listenAddress")?.let { return it }
    val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
    val candidates = ArrayList<Pair<String, String>>()
    while (interfaces.hasMoreElements()) {
      val ni = interfaces.nextElement()
      if (!ni.isUp || ni.isLoopback || ni.isVirtual) continue
      if (!ni.name.startsWith("wlan") && !ni.name.startsWith("eth")) continue
      val addresses = ni.inetAddresses
      while (addresses.hasMoreElements()) {
        val address = addresses.nextElement() as? Inet4Address ?: continue
        val hostAddress = address.hostAddress
        if (hostAddress == null || address.isLoopbackAddress ||
          !IpAddressUtils.isLocalNetwork(hostAddress)
        ) continue
        candidates.add(ni.name to hostAddress)
      }
    }
    val preferred = candidates.firstOrNull { it.first.startsWith("eth") }
      ?: candidates.firstOrNull()
    return preferred?.second
  }

  private fun emit(event: String, arguments: Map<String, Any?>) {
    // Events are dropped while no React instance is active.
    if (context.hasActiveReactInstance()) {
      context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(event, Arguments.makeNativeMap(arguments))
    }
  }

}
