/*
 * Bridges React Native JS to two casting protocols, routing each call to a CastSessionManager for
 * Chromecast or a DlnaPlayerController for DLNA according to which protocol the shared session
 * reports as active. JS must call initialize first; until then the managers are null and most
 * commands silently resolve without doing anything. Connect only records a pending protocol and
 * selects the device; this module sets activeProtocol only to null, so every playback command
 * follows whatever activeProtocol was set to elsewhere. An AccessGuard gates play and seek, issues
 * a token for each media load, and is released on stop, disconnect and teardown. Most bridge
 * methods hop to the UI thread through runOnMain before touching the managers.
 */
package com.norverix.seeclap.cast

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.common.internal.Preconditions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.AccessGuard
import unnamed.AnalyzeStreamTask
import unnamed.CastEventEmitter
import unnamed.CastSessionManager
import unnamed.DeviceProtocol
import unnamed.DlnaEventEmitter
import unnamed.DlnaPlayerController
import unnamed.DlnaPlaybackController
import unnamed.RendererSession
import unnamed.SessionState
import unnamed.StopDeviceTask
import unnamed.StreamAnalyzer
import unnamed.UnifiedDevice
import unnamed.UpnpXml

class CastModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  companion object {
    /**
     * Module name that React Native registers this bridge under, returned by getName.
     */
    const val NAME = "SeeClapCast"
  }

  /**
   * Both managers stay null until initialize succeeds, so the safe calls throughout turn commands
   * into no-ops before then.
   */
  private var chromecastManager: CastSessionManager? = null
  private var dlnaManager: DlnaPlayerController? = null
  /**
   * Public and created in initialize; teardown cancels its scope.
   */
  var streamAnalyzer: StreamAnalyzer? = null

  /**
   * Shared protocol state; connect and disconnect change its protocol fields inside
   * synchronized(session), while command methods read activeProtocol without taking the lock.
   */
  @JvmField
  val session = SessionState()

  // Tells the receiver and JS that the access session has expired
  @JvmField
  val accessGuard = AccessGuard { sessionId: String ->
    try {
      // A failing or absent Chromecast send is swallowed so the JS event below is still emitted.
      chromecastManager?.sendMessage(
        JSONObject(JSONObject().put("type", "expireTrial").put("sessionId", sessionId).toString())
      )
    } catch (_: Exception) {}
    // The expiry notice travels on the CastAudioTracks event as a tracksJson string whose type is
    // castAccess and state is expired, carrying the same sessionId.
    val params = Arguments.createMap()
    params.putString(
      "tracksJson",
      JSONObject().put("type", "castAccess").put("state", "expired").put("sessionId", sessionId).toString()
    )
    emit("CastAudioTracks", params)
  }

  // Store all discovered devices from both protocols
  @JvmField
  var chromecastDevices: List<UnifiedDevice> = emptyList()
  /**
   * This module only reads both device lists; getDevices and emitDevicesChanged merge them the
   * same way.
   */
  @JvmField
  var dlnaDevices: List<UnifiedDevice> = emptyList()
  /**
   * Required by loadMedia to create an access token and cleared by disconnect; this file never
   * assigns a device id to it.
   */
  @JvmField
  var activeDeviceId: String? = null

  /**
   * SupervisorJob keeps one failed stream analysis from cancelling the others; the scope is
   * cancelled during teardown.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  /**
   * Both emitters hold this module and are handed to the managers when initialize builds them.
   */
  private val chromecastListener = CastEventEmitter(this)
  private val dlnaListener = DlnaEventEmitter(this)

  /**
   * Runs the block inline when already on the UI thread, otherwise posts it, in which case the
   * caller returns before the block runs and the promise settles later.
   */
  private fun runOnMain(block: () -> Unit) {
    if (UiThreadUtil.isOnUiThread()) {
      block()
    } else {
      UiThreadUtil.runOnUiThread(block)
    }
  }

  override fun getName(): String = NAME

  override fun getConstants(): Map<String, Any> {
    return mutableMapOf<String, Any>(
      "accessVersion" to 3,
    )
  }

  // MARK: - Initialization

  @ReactMethod
  fun initialize(promise: Promise) {
    // If a later constructor throws, managers built earlier stay assigned; for example a failing
    // DlnaPlayerController leaves chromecastManager set and dlnaManager null, and the promise
    // rejects with CAST_INIT_ERROR.
    try {
      val context = reactApplicationContext.applicationContext
      // The manager is constructed on the calling thread, but its initialize is routed through
      // runOnMainThread.
      chromecastManager = CastSessionManager(context, chromecastListener).apply {
        runOnMainThread { initialize() }
      }
      dlnaManager = DlnaPlayerController(context, dlnaListener)
      streamAnalyzer = StreamAnalyzer(context)
      promise.resolve(null)
    } catch (e: Exception) {
      promise.reject("CAST_INIT_ERROR", "Failed to initialize cast module: ${e.message}", e)
    }
  }

  // MARK: - Discovery

  @ReactMethod
  fun startDiscovery(promise: Promise) {
    try {
      // Chromecast discovery starts on the manager's main thread while the DLNA list refresh runs
      // on the calling thread.
      chromecastManager?.let { manager ->
        manager.runOnMainThread { manager.startDiscovery() }
      }
      dlnaManager?.refreshDeviceList()
      promise.resolve(null)
    } catch (e: Exception) {
      promise.reject("DISCOVERY_ERROR", e.message, e)
    }
  }

  @ReactMethod
  fun stopDiscovery(promise: Promise) {
    try {
      chromecastManager?.let { manager ->
        manager.runOnMainThread { manager.stopDiscovery() }
      }
      // The DLNA search job is cancelled and cleared under controller.lock so no other holder of
      // that lock can swap it in between.
      dlnaManager?.let { manager ->
        val controller = manager.controller
        synchronized(controller.lock) {
          controller.searchJob?.cancel(null)
          controller.searchJob = null
        }
      }
      promise.resolve(null)
    } catch (e: Exception) {
      promise.reject("DISCOVERY_ERROR", e.message, e)
    }
  }

  /**
   * Runs on the calling thread rather than through runOnMain. If a Chromecast and a DLNA entry
   * share IP A, only the Chromecast entry is returned; DLNA devices with no IP are always kept.
   */
  @ReactMethod
  fun getDevices(promise: Promise) {
    // Merge devices from both protocols, skipping DLNA devices
    // whose IP matches a Chromecast device
    val chromecastIps = chromecastDevices
      .mapNotNull { it.ipAddress }
      .toSet()

    // Chromecast devices come first, followed by the surviving DLNA devices in their original
    // order.
    val allDevices = chromecastDevices + dlnaDevices.filter { device ->
      // Exclude DLNA devices whose IP matches a GoogleCast device
      device.ipAddress == null || device.ipAddress !in chromecastIps
    }
    val array = Arguments.createArray()
    allDevices.forEach { device ->
      array.pushMap(device.toWritableMap())
    }
    promise.resolve(array)
  }

  // MARK: - Connection

  @ReactMethod
  fun connect(deviceId: String, promise: Promise) {
    runOnMain {
      // Find device in both lists
      val isChromecast = chromecastDevices.any { it.deviceId == deviceId }
      val isDlna = dlnaDevices.any { it.deviceId == deviceId }

      if (!isChromecast && !isDlna) {
        promise.reject("CONNECT_ERROR", "Device not found: $deviceId")
        return@runOnMain
      }

      // An id present in both lists is treated as Chromecast.
      val protocol = if (isChromecast) DeviceProtocol.CHROMECAST else DeviceProtocol.DLNA

      // Mark the pending protocol and drop a different active one
      val staleProtocol = synchronized(session) {
        // For example, with DLNA active and a Chromecast id requested, activeProtocol is cleared
        // and DLNA is returned as stale; reconnecting over the same protocol leaves activeProtocol
        // untouched.
        val old = session.activeProtocol
        session.pendingProtocol = protocol
        if (old != null && old != protocol) {
          session.activeProtocol = null
          old
        } else {
          null
        }
      }
      // The stale protocol is stopped after the session lock is released, and stopProtocol
      // swallows its errors so the new connection still proceeds.
      if (staleProtocol != null) {
        stopProtocol(staleProtocol)
      }

      // Select in the appropriate manager
      if (isChromecast) {
        val manager = chromecastManager
        // The id must also appear in the manager's own chromecastDevices; otherwise control falls
        // through to the failure path below.
        if (manager != null && manager.chromecastDevices.any { it.deviceId == deviceId }) {
          // The promise resolves once the connect is scheduled, without waiting for the session to
          // come up.
          manager.runOnMainThread { manager.connect(deviceId) }
          promise.resolve(null)
          return@runOnMain
        }
      } else {
        // The lookup and the session swap share one controller.lock section, so the chosen
        // renderer and the current session change together.
        val controller = dlnaManager?.controller
        if (controller != null) {
          var previous: RendererSession? = null
          val renderer = synchronized(controller.lock) {
            val target = controller.registry.devices[deviceId]?.renderer
            if (target != null) {
              // Switching to another renderer stops the one that was connected
              if (controller.session?.deviceId != target.deviceId) {
                previous = controller.session
                // Jobs of the outgoing renderer are cancelled before the new session is assigned;
                // reselecting the same renderer reassigns it without cancelling anything.
                controller.cancelJobs()
              }
              controller.session = target
            }
            target
          }
          if (renderer != null) {
            // The callback and the stop of the previous renderer run after the lock is released;
            // the stop is launched on the controller's scope and dispatcher.
            controller.callbacks.onConnectionChanged("connected", renderer)
            val stale = previous
            if (stale != null) {
              controller.scope.launch(
                controller.dispatcher,
                block = StopDeviceTask(controller, stale, "Stop de la TV quitt\u00e9e")
              )
            }
            promise.resolve(null)
            return@runOnMain
          }
        }
      }

      // Connection failed - clear pending protocol
      synchronized(session) {
        // Cleared only if still ours, so a newer connect's pending protocol is not erased; a stale
        // protocol stopped above is not restored.
        if (session.pendingProtocol == protocol) {
          session.pendingProtocol = null
        }
      }

      promise.reject("CONNECT_ERROR", "Failed to connect to ${if (isChromecast) "Chromecast" else "DLNA"} device")
    }
  }

  @ReactMethod
  fun disconnect(promise: Promise) {
    runOnMain {
      try {
        // Access is released before the protocol teardown, so it is freed even if that teardown
        // throws.
        accessGuard.release()
        // Falling back to pendingProtocol lets a disconnect during an unfinished connect still
        // tear that protocol down.
        val protocol = session.activeProtocol ?: session.pendingProtocol

        when (protocol) {
          DeviceProtocol.CHROMECAST -> chromecastManager?.disconnect()
          DeviceProtocol.DLNA -> dlnaManager?.stop()
          null -> { /* not connected */ }
        }

        synchronized(session) {
          session.activeProtocol = null
          session.pendingProtocol = null
        }
        // Cleared outside the session lock, after both protocol fields.
        activeDeviceId = null
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject("DISCONNECT_ERROR", e.message, e)
      }
    }
  }

  // MARK: - Playback Control

  @ReactMethod
  fun play(promise: Promise) {
    runOnMain {
      try {
        // A refusal thrown here rejects with PLAY_ERROR before any command is sent.
        accessGuard.ensureAccess()
        when (session.activeProtocol) {
          DeviceProtocol.CHROMECAST -> chromecastManager?.let { manager ->
            val client = manager.sessionManager?.currentCastSession?.remoteMediaClient
            // With the receiver active the command goes as a custom play message; otherwise it
            // goes through remoteMediaClient, and a null client means nothing is sent while the
            // promise still resolves.
            val viaMessage = manager.isReceiverActive
            manager.logCommand("play", !viaMessage, client)
            if (!viaMessage) {
              if (client != null) {
                // Throws if not on the main thread; runOnMain puts this on the UI thread, and a
                // throw would surface as PLAY_ERROR.
                Preconditions.checkMainThread("Must be called from the main thread.")
                client.play()
              }
            } else {
              val msg = JSONObject()
              msg.put("type", "play")
              manager.sendMessage(msg)
            }
          }
          DeviceProtocol.DLNA -> dlnaManager?.playCurrent()
          null -> { /* not connected */ }
        }
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject("PLAY_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun pause(promise: Promise) {
    runOnMain {
      try {
        // Unlike play and seek, pause performs no access check.
        when (session.activeProtocol) {
          DeviceProtocol.CHROMECAST -> chromecastManager?.let { manager ->
            val client = manager.sessionManager?.currentCastSession?.remoteMediaClient
            val viaMessage = manager.isReceiverActive
            manager.logCommand("pause", !viaMessage, client)
            if (!viaMessage) {
              if (client != null) {
                Preconditions.checkMainThread("Must be called from the main thread.")
                client.pause()
              }
            } else {
              val msg = JSONObject()
              msg.put("type", "pause")
              manager.sendMessage(msg)
            }
          }
          DeviceProtocol.DLNA -> dlnaManager?.let { manager ->
            manager.controller.dispatchAction("Pause", DlnaPlaybackController.CLONED_ID, "paused", false, false)
          }
          null -> { /* not connected */ }
        }
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject("PAUSE_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun stop(promise: Promise) {
    runOnMain {
      try {
        // Access is released first, so a stop frees it even when no device is connected.
        accessGuard.release()
        when (session.activeProtocol) {
          DeviceProtocol.CHROMECAST -> chromecastManager?.let { manager ->
            val client = manager.sessionManager?.currentCastSession?.remoteMediaClient
            val viaMessage = manager.isReceiverActive
            manager.logCommand("stop", !viaMessage, client)
            if (!viaMessage) {
              if (client != null) {
                Preconditions.checkMainThread("Must be called from the main thread.")
                client.stop()
              }
            } else {
              val msg = JSONObject()
              msg.put("type", "stop")
              manager.sendMessage(msg)
            }
            // Position updates stop after either send path, including when the client was null.
            manager.stopPositionUpdates()
          }
          DeviceProtocol.DLNA -> dlnaManager?.let { manager ->
            manager.controller.dispatchAction("Stop", DlnaPlaybackController.CLONED_ID, "stopped", false, true)
          }
          null -> { /* not connected */ }
        }
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject("STOP_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun seek(positionMs: Double, promise: Promise) {
    runOnMain {
      try {
        accessGuard.ensureAccess()
        when (session.activeProtocol) {
          // Both protocols receive whole milliseconds; toLong truncates, so 1500.9 becomes 1500.
          DeviceProtocol.CHROMECAST -> chromecastManager?.seekTo(positionMs.toLong())
          DeviceProtocol.DLNA -> dlnaManager?.seek(positionMs.toLong())
          null -> { /* not connected */ }
        }
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject("SEEK_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun setVolume(level: Double, promise: Promise) {
    runOnMain {
      try {
        // Volume applies only to Chromecast; with DLNA or no device the promise resolves without
        // change.
        if (session.activeProtocol == DeviceProtocol.CHROMECAST) {
          chromecastManager?.setVolume(level.toFloat())
        }
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject("VOLUME_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun setMuted(muted: Boolean, promise: Promise) {
    runOnMain {
      try {
        // Muting is also Chromecast only, and its failures reuse the VOLUME_ERROR code.
        if (session.activeProtocol == DeviceProtocol.CHROMECAST) {
          val castSession = chromecastManager?.sessionManager?.currentCastSession
          if (castSession != null) {
            Preconditions.checkMainThread("Must be called from the main thread.")
            // Mute through the Cast session's receiver API when it is connected
            castSession.setMute(muted)
          }
        }
        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject("VOLUME_ERROR", e.message, e)
      }
    }
  }

  // MARK: - Media Loading

  @ReactMethod
  fun loadMedia(
    url: String,
    title: String?,
    mediaType: String,
    contentType: String?,
    customData: String?,
    promise: Promise
  ) {
    runOnMain {
      try {
        // A null protocol throws here, which the catch turns into LOAD_ERROR with the message No
        // device connected.
        val source = when (session.activeProtocol) {
          DeviceProtocol.CHROMECAST -> "chromecast"
          DeviceProtocol.DLNA -> "dlna"
          null -> throw IllegalStateException("No device connected")
        }

        // The token is created before any load; a null activeDeviceId throws
        // IllegalStateException, reported as LOAD_ERROR. isEndingSession is true only when a
        // Chromecast manager exists and reports its session ending.
        val sessionId = accessGuard.createToken(
          contentId = url,
          targetDeviceId = activeDeviceId ?: error("Required value was null."),
          source = source,
          accessPayloadJSON = customData,
          isEndingSession = chromecastManager?.isSessionEnding == true
        )

        when (session.activeProtocol) {
          DeviceProtocol.CHROMECAST -> {
            // The returned sessionId reaches only the Chromecast load, which is posted to the
            // manager's main thread, so the promise resolves before loading completes.
            chromecastManager?.let { manager ->
              manager.runOnMainThread { manager.loadMedia(sessionId, url, title, mediaType, contentType) }
            }
          }
          DeviceProtocol.DLNA -> {
            // DLNA receives the customData string parsed by UpnpXml instead of the token.
            dlnaManager?.play(url, title, mediaType, contentType, UpnpXml.parseCustomData(customData))
          }
          null -> {
            promise.reject("LOAD_ERROR", "No device connected")
            return@runOnMain
          }
        }

        promise.resolve(null)
      } catch (e: Exception) {
        promise.reject("LOAD_ERROR", e.message, e)
      }
    }
  }

  // MARK: - Sender-Driven (Chromecast Only)

  @ReactMethod
  fun sendMessage(json: String, promise: Promise) {
    runOnMain {
      try {
        // Malformed JSON throws here and rejects with MESSAGE_ERROR; a message without a type
        // skips the access check.
        val type = JSONObject(json).optString("type")
        val accessActions = setOf("play", "seek")
        if (type in accessActions) {
          accessGuard.ensureAccess()
        }
        // The string is parsed a second time so the receiver gets the full message, not just its
        // type.
        if (session.activeProtocol == DeviceProtocol.CHROMECAST) {
          chromecastManager?.sendMessage(JSONObject(json))
          promise.resolve(null)
        } else {
          promise.reject("MESSAGE_ERROR", "Custom messages not supported on this device")
        }
      } catch (e: Exception) {
        promise.reject("MESSAGE_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun requestAudioTracks(promise: Promise) {
    runOnMain {
      try {
        // The promise resolves once the request is handed to sendMessage and carries no track data
        // itself.
        if (session.activeProtocol == DeviceProtocol.CHROMECAST) {
          val msg = JSONObject().apply {
            put("type", "getAudioTracks")
          }
          chromecastManager?.sendMessage(msg)
          promise.resolve(null)
        } else {
          promise.reject("AUDIO_TRACKS_ERROR", "Audio track selection not supported on this device")
        }
      } catch (e: Exception) {
        promise.reject("AUDIO_TRACKS_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun requestTextTracks(promise: Promise) {
    runOnMain {
      try {
        if (session.activeProtocol == DeviceProtocol.CHROMECAST) {
          val msg = JSONObject().apply {
            put("type", "getTextTracks")
          }
          chromecastManager?.sendMessage(msg)
          promise.resolve(null)
        } else {
          promise.reject("TEXT_TRACKS_ERROR", "Subtitle selection not supported on this device")
        }
      } catch (e: Exception) {
        promise.reject("TEXT_TRACKS_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun selectAudioTrack(index: Double, promise: Promise) {
    runOnMain {
      try {
        if (session.activeProtocol == DeviceProtocol.CHROMECAST) {
          val msg = JSONObject().apply {
            put("type", "selectAudioTrack")
            // The JS number is truncated to an Int, so 2.7 is sent as index 2.
            put("index", index.toInt())
          }
          chromecastManager?.sendMessage(msg)
          promise.resolve(null)
        } else {
          promise.reject("AUDIO_TRACKS_ERROR", "Audio track selection not supported on this device")
        }
      } catch (e: Exception) {
        promise.reject("AUDIO_TRACKS_ERROR", e.message, e)
      }
    }
  }

  @ReactMethod
  fun selectTextTrack(index: Double, promise: Promise) {
    runOnMain {
      try {
        if (session.activeProtocol == DeviceProtocol.CHROMECAST) {
          val msg = JSONObject().apply {
            put("type", "selectTextTrack")
            put("index", index.toInt())
          }
          chromecastManager?.sendMessage(msg)
          promise.resolve(null)
        } else {
          promise.reject("TEXT_TRACKS_ERROR", "Subtitle selection not supported on this device")
        }
      } catch (e: Exception) {
        promise.reject("TEXT_TRACKS_ERROR", e.message, e)
      }
    }
  }

  // MARK: - Helpers

  fun emit(eventName: String, params: WritableMap) {
    try {
      reactApplicationContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(eventName, params)
    } catch (_: Exception) {
      // Ignore emit failures
    }
  }

  /**
   * Applies the same IP merge as getDevices and sends the result under the devices key.
   */
  fun emitDevicesChanged() {
    // Deduplicate: exclude DLNA devices that match a Chromecast device by IP
    val chromecastIps = chromecastDevices
      .mapNotNull { it.ipAddress }
      .toSet()
    val uniqueDlna = dlnaDevices.filter { device ->
      device.ipAddress == null || device.ipAddress !in chromecastIps
    }
    val allDevices = chromecastDevices + uniqueDlna
    val array = Arguments.createArray()
    allDevices.forEach { device ->
      array.pushMap(device.toWritableMap())
    }
    val params = Arguments.createMap().apply {
      putArray("devices", array)
    }
    emit("CastDevicesChanged", params)
  }

  // MARK: - Event Emitter Required Methods

  @ReactMethod
  fun addListener(eventName: String) {
    // Required for RN event emitter
  }

  @ReactMethod
  fun removeListeners(count: Double) {
    // Required for RN event emitter
  }

  // MARK: - Stream Analysis

  @ReactMethod
  fun analyzeStream(url: String, promise: Promise) {
    // Returns at once; the promise is handed to AnalyzeStreamTask, which runs on the IO scope.
    scope.launch(block = AnalyzeStreamTask(this, url, promise))
  }

  /**
   * The when covers both protocols, and errors are swallowed so connect can carry on after a
   * failed stop.
   */
  private fun stopProtocol(protocol: DeviceProtocol) {
    try {
      when (protocol) {
        DeviceProtocol.CHROMECAST -> chromecastManager?.disconnect()
        DeviceProtocol.DLNA -> dlnaManager?.stop()
      }
    } catch (_: Exception) {}
  }

  // MARK: - Cleanup

  override fun onCatalystInstanceDestroy() {
    // Teardown releases access, winds down Chromecast, then DLNA under its lock before cancelling
    // its scope and shutting down its executor, then the analyzer, this module's scope, and
    // finally the superclass.
    accessGuard.release()
    chromecastManager?.let { manager ->
      manager.stopPositionUpdates()
      manager.runOnMainThread { manager.release() }
      manager.scope.cancel()
    }
    dlnaManager?.let { manager ->
      val controller = manager.controller
      synchronized(controller.lock) {
        controller.searchJob?.cancel(null)
        controller.session = null
        controller.cancelJobs()
      }
      controller.scope.cancel()
      controller.executor.shutdown()
    }
    streamAnalyzer?.let { analyzer ->
      analyzer.scope.cancel()
    }
    scope.cancel()
    super.onCatalystInstanceDestroy()
  }
}
