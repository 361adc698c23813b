/*
 * Exposes a React Native module for setting the shared proxy, probing a proxy endpoint and
 * downloading files through it. apply writes the parsed proxy and the lowercased allowed-host set
 * into ProxyRoutePolicy under its lock, evicts the last client's pooled connections and installs
 * the policy's authenticator. Downloads build an OkHttp client that routes through
 * ConfigProxySelector and store each Call in downloads under its request id, so cancelDownload and
 * invalidate can stop it. Probes and downloads run as tasks launched on one IO-dispatched scope,
 * and each task settles its own promise.
 */
package com.norverix.seeclap.proxyconfig

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import java.net.Authenticator
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import unnamed.ConfigProxySelector
import unnamed.NetworkPingTask
import unnamed.PlaylistDownloadTask
import unnamed.ProxyConfig
import unnamed.ProxyRoutePolicy

class ProxyConfigModule(
  reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

  /**
   * In-flight calls keyed by request id. A repeated id overwrites the earlier entry, so
   * cancelDownload then reaches only the newest call. In this file entries are removed only by
   * invalidate.
   */
  val downloads = ConcurrentHashMap<String, Call>()

  /**
   * SupervisorJob keeps one failing task from cancelling the others. The scope lives until
   * invalidate cancels it.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  override fun getName() = "ProxyConfig"

  // Reads a proxy description from JS; missing fields fall back to socks5, empty host, port 0 and remote DNS.
  private fun parse(map: ReadableMap): ProxyConfig {
    val protocol = map.getString("protocol") ?: "socks5"
    val host = map.getString("host") ?: ""
    val port = if (map.hasKey("port")) map.getInt("port") else 0
    val username = if (map.hasKey("username") && !map.isNull("username")) map.getString("username") else null
    val password = if (map.hasKey("password") && !map.isNull("password")) map.getString("password") else null
    val remoteDns = if (map.hasKey("remoteDns")) map.getBoolean("remoteDns") else true
    return ProxyConfig(protocol, host, username, port, remoteDns, password)
  }

  /**
   * Applies the proxy configuration and the list of allowed hosts.
   * An invalid host or port clears the configuration.
   */
    @ReactMethod
    fun apply(config: ReadableMap?, allowedHosts: ReadableArray?) {

        // pc is null when config is null, the host is blank or the port is outside 1..65535. For
        // example, a map without "port" parses to port 0, which clears the proxy.
        val pc =
            config?.let { parse(it) }
                ?.takeUnless { it.host.isBlank() }
                ?.takeIf { it.port in 1..65535 }

        // Null entries in the JS array are skipped.
        val allowed = ArrayList<String>()
        allowedHosts?.let { arr ->
            for (i in 0 until arr.size()) {
                arr.getString(i)?.let { allowed.add(it) }
            }
        }
        Log.d("Proxy", "android apply host=${pc?.host}:${pc?.port} socks=${pc?.isSocks} hosts=$allowed")

        // The config and host set are replaced together under the lock, so code holding the lock
        // never sees one updated without the other.
        synchronized(ProxyRoutePolicy.lock) {
            ProxyRoutePolicy.currentConfig = pc
            // Hosts are stored lowercased, so "Example.COM" becomes "example.com".
            ProxyRoutePolicy.currentAllowedHosts = allowed.map { it.lowercase() }.toSet()

            // Drop pooled connections made through the previous proxy settings.
            ProxyRoutePolicy.lastClient?.connectionPool?.evictAll()
            // Sets the process-wide java.net default authenticator, not just the one for OkHttp
            // clients.
            Authenticator.setDefault(ProxyRoutePolicy.proxyAuthenticator)
        }
    }

  @ReactMethod
  fun applyAndWait(
    config: ReadableMap?,
    allowedHosts: ReadableArray?,
    promise: Promise
) {
    try {
        // apply runs synchronously, so the promise resolves only after the shared state is
        // updated. A type error while parsing the map rejects it instead.
        apply(config, allowedHosts)
        promise.resolve(null)
    } catch (e: Exception) {
        promise.reject("PROXY_APPLY_FAILED", "Proxy configuration failed", e)
    }
  }

  /**
   * Probes a proxy endpoint by requesting probeUrl through it.
   * Resolves with ok, ms and, on failure, error.
   */
  @ReactMethod
  fun testConnection(config: ReadableMap, probeUrl: String, timeoutMs: Double, promise: Promise) {
    val pc = parse(config)
    if (pc.host.isBlank() || pc.port !in 1..65535) {
      promise.resolve(
        Arguments.createMap().apply {
          putBoolean("ok", false)
          putDouble("ms", 0.0)
          putString("error", "invalid host/port")
        }
      )
      return
    }

    // Fractions are truncated and the floor is one second, so 250.9 becomes 1000.
    val timeout = timeoutMs.toLong().coerceAtLeast(1000L)

    // The probe blocks on network I/O, so it runs on the IO dispatcher instead of the calling
    // thread.
    // NetworkPingTask resolves the promise with ok and ms, plus status or error. Like the download
    // task, it is a SuspendLambda of arity 2, the form a suspend CoroutineScope.() -> Unit takes.
    scope.launch(block = NetworkPingTask(pc, timeout, probeUrl, promise, null) as suspend CoroutineScope.() -> Unit)
  }

  @ReactMethod
  fun downloadToFile(url: String, destPath: String, promise: Promise) {
    val requestId = UUID.randomUUID().toString()
    startDownload(url, destPath, requestId, 0L, promise)
  }

  @ReactMethod
  fun downloadToFileWithOptions(url: String, destPath: String, options: ReadableMap, promise: Promise) {
    // A missing "requestId" gets a random one, but the caller then has no id to pass to
    // cancelDownload.
    val requestId = options.getString("requestId") ?: UUID.randomUUID().toString()
    val timeoutMsRaw = if (options.hasKey("timeoutMs") && !options.isNull("timeoutMs")) {
      options.getDouble("timeoutMs")
    } else {
      0.0
    }
    // Missing, zero, negative or non-finite values give 0, which OkHttp's callTimeout treats as no
    // limit. For example, 1500.7 becomes 1500 and 1e12 is capped at Int.MAX_VALUE.
    val timeoutMs = if (timeoutMsRaw.isFinite() && timeoutMsRaw > 0.0) {
      timeoutMsRaw.toLong().coerceIn(1, Int.MAX_VALUE.toLong())
    } else {
      0L
    }
    startDownload(url, destPath, requestId, timeoutMs, promise)
  }

  @ReactMethod
  fun cancelDownload(requestId: String) {
    // An unknown id does nothing.
    downloads[requestId]?.cancel()
  }

  private fun startDownload(
    url: String,
    destPath: String,
    requestId: String,
    timeoutMs: Long,
    promise: Promise
  ) {
    try {
      // A new client is built for each download. The connect and read timeouts cover single
      // operations, while callTimeout bounds the whole call.
      val client = OkHttpClient.Builder()
        .proxySelector(ConfigProxySelector.INSTANCE)
        .proxyAuthenticator(ProxyRoutePolicy.proxyAuthenticator)
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(300, TimeUnit.SECONDS)
        .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .build()
      val req = Request.Builder()
        .url(url)
        .get()
        .header("Cache-Control", "no-cache")
        .build()
      val call = client.newCall(req)
      // The call is registered before launch so cancelDownload works at once.
      downloads[requestId] = call
      scope.launch(block =
        PlaylistDownloadTask(destPath, call as RealCall, promise, this@ProxyConfigModule, requestId, client, null) as suspend CoroutineScope.() -> Unit)
    } catch (e: Exception) {
      // Reached, for example, when Request.Builder rejects a malformed URL. No call is registered
      // in that case.
      promise.reject("DOWNLOAD_FAILED", "Cannot start playlist download", e)
    }
  }

  override fun invalidate() {
    // Calls are cancelled before the scope so that blocked network reads are interrupted.
    downloads.values.forEach { it.cancel() }
    downloads.clear()
    scope.cancel()
    super.invalidate()
  }
}
