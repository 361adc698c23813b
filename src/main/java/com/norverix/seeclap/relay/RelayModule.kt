/*
 * Runs an HTTP relay on the device's LAN IPv4 address for the React Native side. start binds a
 * server socket on a free port and starts an accept thread, which hands each connection to a
 * RangeHttpServer running on the shared pool; each connection is given this module. Sources are
 * stored under random hex tokens, either in routes (an upstream URL or a local file) or in
 * gateways (track playbacks built by MediaTrackInspector). register, registerFile and
 * openDlnaGateway reject until start has opened the socket. stop and invalidate tear down
 * gateways, routes, clients and the socket under the same lock that start uses.
 */
package com.norverix.seeclap.relay

import android.util.Base64
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Proxy
import java.net.ServerSocket
import java.net.URL
import java.security.SecureRandom
import java.util.Collections
import java.util.HashSet
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject
import unnamed.CatalogueLog
import unnamed.Gateway
import unnamed.LocalMediaFiles
import unnamed.MediaSources
import unnamed.MediaTrackInspector
import unnamed.PeriodicTask
import unnamed.RangeHttpServer
import unnamed.Route

/**
 * Relais HTTP sur le LAN : un petit serveur sur l'adresse Wi-Fi redistribue
 * les sources enregistrées (URL amont ou fichier local) ainsi que les
 * passerelles de pistes DLNA.
 */
class RelayModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Guards the server, host and acceptThread changes in start and shutdown, all of registerFile,
     * and the commit step of openDlnaGateway, so a gateway cannot be installed while shutdown is
     * clearing state.
     */
    private val lock = Any()

    /**
     * Null or closed means not running; register, registerFile and openDlnaGateway reject in that
     * state.
     */
    var server: ServerSocket? = null
    /**
     * Reported again by start when the server is already running.
     */
    private var host: String? = null
    private var acceptThread: Thread? = null
    /**
     * Maps each token to its registered source; unregister and shutdown remove entries.
     */
    val routes = ConcurrentHashMap<String, Route>()

    /**
     * Maps each token to a track playback; after an openDlnaGateway commit, only the replaced
     * gateway and the new one remain.
     */
    val gateways = ConcurrentHashMap<String, Gateway>()
    /**
     * Bumped by every openDlnaGateway call and by shutdown; a preparation commits only if the
     * value it took is still current, so only the newest request wins.
     */
    private val gatewayEpoch = AtomicLong()

    // Inspection et ouverture des pistes dédiées au renderer DLNA.
    private val trackGateway by lazy { MediaTrackInspector(reactApplicationContext) }

    /**
     * Live connections; iteration happens only while synchronized on the set, as a synchronized
     * set requires, and the code snapshots the set before closing anything.
     */
    val clients: MutableSet<RangeHttpServer> =
        Collections.synchronizedSet(HashSet())
    /**
     * Runs connections, probes, gateway preparation and gateway closing; it is a cached pool, so
     * each blocking connection can get its own thread.
     */
    private val pool = Executors.newCachedThreadPool()
    private var statsTimer: Timer? = null
    val bytesOut = AtomicLong()

    override fun getName(): String = "SeeClapRelay"

    /** The application context, for the connection handlers outside this package. */
    val appContext get() = reactApplicationContext.applicationContext

    /**
     * Empty; present for the JS event emitter that listens for events sent through emit.
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(count: Double) {
    }

    /**
     * shutdown runs first because it queues gateway close tasks on pool, which would refuse new
     * tasks after shutdownNow.
     */
    override fun invalidate() {
        shutdown()
        pool.shutdownNow()
        super.invalidate()
    }

    override fun getConstants(): Map<String, Any> =
        mapOf("dlnaTrackControlsVersion" to 1)

    /** Démarre le serveur et renvoie { host, port } ; idempotent. */
    @ReactMethod
    fun start(promise: Promise) {
        // Holding lock makes concurrent start calls share one server and stops shutdown from
        // running halfway through.
        synchronized(lock) {
            val existing = server
            if (existing != null && !existing.isClosed) {
                promise.resolve(endpoint(host ?: "", existing.localPort))
                return
            }
            // The address is resolved before binding, so a device without a usable address gets
            // relay_no_wifi and no socket is opened.
            val lanHost = lanAddress()
            if (lanHost == null) {
                promise.reject("relay_no_wifi", "No Wi-Fi address on this device")
                return
            }
            try {
                val ss = ServerSocket()
                ss.reuseAddress = true
                ss.bind(InetSocketAddress("0.0.0.0", 0))
                server = ss
                host = lanHost
                acceptThread = Thread(
                    { acceptLoop(ss) },
                    "SeeClapRelay.accept",
                ).apply { start() }
                // Reschedules the stats task and replaces any earlier timer.
                startStats()
                promise.resolve(endpoint(lanHost, ss.localPort))
            } catch (e: IOException) {
                promise.reject(
                    "relay_listen_failed",
                    "Cannot open a listening socket: ${e.message}",
                    e,
                )
            }
        }
    }

    /** Arrête tout (serveur, clients, passerelles) ; idempotent. */
    @ReactMethod
    fun stop(promise: Promise) {
        shutdown()
        promise.resolve(null)
    }

    /** Enregistre une URL amont http(s) et renvoie { token }. */
    @ReactMethod
    @Throws(IOException::class)
    fun register(url: String, userAgent: String?, promise: Promise) {
        val scheme = try {
            URL(url).protocol.lowercase()
        } catch (_: Exception) {
            ""
        }
        if (scheme != "http" && scheme != "https") {
            promise.reject("relay_bad_url", "Invalid upstream URL")
            return
        }
        val s = server
        if (s == null || s.isClosed) {
            promise.reject("relay_not_started", "Relay server is not running")
            return
        }
        // The route keeps the user agent for later requests and has no content type.
        val token = randomToken()
        routes[token] = Route(url, userAgent, null)
        promise.resolve(Arguments.createMap().apply { putString("token", token) })
    }

    /**
     * Enregistre un fichier local (chemin ou URI `content://`) et renvoie
     * { token }. `contentType` doit appartenir aux types admis par
     * `LocalMediaFiles`.
     */
    @ReactMethod
    fun registerFile(path: String, contentType: String, promise: Promise) {
        synchronized(lock) {
            try {
                val context = reactApplicationContext.applicationContext
                // Three cases: a content URI is kept as is after a read-permission check, an
                // app-managed path is canonicalized, and any other path goes to resolveWithin
                // together with the ImportedVideos and downloads folders under filesDir.
                val canonicalPath = if (path.startsWith("content://")) {
                    require(MediaSources.hasReadPermission(context, path))
                    path
                } else if (MediaSources.isAppManagedFile(context, path)) {
                    File(path).canonicalPath
                } else {
                    LocalMediaFiles.resolveWithin(
                        path,
                        listOf(
                            File(reactApplicationContext.filesDir, "ImportedVideos"),
                            File(reactApplicationContext.filesDir, "downloads"),
                        ),
                    ).path
                }
                val s = server
                // Checked after path resolution; a stopped server or a content type outside
                // allowedContentTypes throws like any other failure.
                check(s != null && !s.isClosed && LocalMediaFiles.allowedContentTypes.contains(contentType))
                val token = randomToken()
                routes[token] = Route(canonicalPath, null, contentType)
                promise.resolve(Arguments.createMap().apply { putString("token", token) })
            } catch (_: Exception) {
                promise.reject("relay_bad_file", "Local media unavailable")
            }
        }
    }

    @ReactMethod
    fun unregister(token: String, promise: Promise) {
        // Unknown tokens are ignored, and the call still resolves.
        routes.remove(token)
        // Coupe aussi les connexions clientes déjà ouvertes sur ce jeton.
        val matching = synchronized(clients) {
            clients.filter { it.streamKey == token }
        }
        for (c in matching) {
            c.close()
        }
        promise.resolve(null)
    }

    // ===== Passerelles =====

    /**
     * Sonde une source réseau : suit les redirections HTTP avec un Range
     * [0-(maxBytes-1)] et renvoie le statut, les en-têtes utiles et jusqu'à
     * [maxBytes] octets du début du flux.
     */
    @ReactMethod
    fun probe(url: String, userAgent: String?, maxBytes: Double, promise: Promise) {
        // The limit is clamped to 512..65536 bytes after truncation: 100 becomes 512, and 1000000
        // becomes 65536.
        val cap = maxBytes.toInt().coerceIn(512, 64 * 1024)
        pool.execute {
            var connection: HttpURLConnection? = null
            try {
                val range = "bytes=0-${cap - 1}"
                // When there are too many redirects the call returns null, and the !! turns that
                // into an exception that ends in relay_probe_failed.
                connection = openFollowingRedirects(url, userAgent, range, 8000)!!
                val status = connection.responseCode
                val errorStream = try {
                    // Error responses are read from errorStream so their body is returned too; if
                    // no stream can be opened, the head is empty.
                    if (status >= 400) connection.errorStream else connection.inputStream
                } catch (_: IOException) {
                    null
                }
                var read = 0
                val head: ByteArray = errorStream.use { stream ->
                    if (stream == null) return@use ByteArray(0)
                    val buf = ByteArray(cap)
                    // Reads until cap bytes or the end of the stream, because one read may return
                    // fewer bytes than asked.
                    while (read < cap) {
                        val n = stream.read(buf, read, cap - read)
                        if (n < 0) break
                        read += n
                    }
                    buf.copyOf(read)
                }
                val contentRange = connection.getHeaderField("Content-Range")
                var total = -1L
                if (contentRange != null && contentRange.contains('/')) {
                    contentRange.substringAfterLast('/', contentRange).toLongOrNull()
                        ?.let { total = it }
                } else if (status != 206) {
                    total = connection.contentLengthLong
                }
                val result = Arguments.createMap().apply {
                    putInt("status", status)
                    putString("contentType", connection.contentType ?: "")
                    putDouble("contentLength", total.toDouble())
                    // A 206 counts as range support even without an Accept-Ranges header.
                    putBoolean(
                        "acceptRanges",
                        status == 206 ||
                            (connection.getHeaderField("Accept-Ranges") ?: "")
                                .lowercase()
                                .contains("bytes"),
                    )
                    putString("headBase64", Base64.encodeToString(head, 0, read, Base64.NO_WRAP))
                    // Reports the host and URL reached after redirects, which may differ from the
                    // input.
                    putString("finalHost", connection.url.host ?: "")
                    putString("finalUrl", connection.url.toString())
                }
                promise.resolve(result)
            } catch (e: Exception) {
                promise.reject("relay_probe_failed", e.message ?: e.javaClass.simpleName, e)
            } finally {
                // Runs on every path, including a failed body read.
                connection?.disconnect()
            }
        }
    }

    @ReactMethod
    fun probeMedia(url: String, userAgent: String?, promise: Promise) {
        pool.execute {
            try {
                promise.resolve(Arguments.createMap().apply {
                    putString("json", trackGateway.inspectMedia(url, userAgent).toString())
                })
            } catch (_: Exception) {
                // Any inspection failure is reported only as gateway_probe_failed, without detail.
                promise.reject("gateway_probe_failed", "Cannot inspect media tracks")
            }
        }
    }

    /** Ouvre une passerelle de pistes et renvoie { token, path, summaryJson }. */
    @ReactMethod
    fun openDlnaGateway(
        url: String,
        userAgent: String?,
        selectionJson: String,
        promise: Promise,
    ) {
        // The epoch is taken on the caller's thread before queueing, so call order, not pool
        // scheduling, decides which request is newest.
        val epoch = gatewayEpoch.incrementAndGet()
        pool.execute {
            lateinit var selection: JSONObject
            lateinit var playback: Gateway
            try {
                selection = JSONObject(selectionJson)
                val activeServer = server
                check(activeServer != null && !activeServer.isClosed)
                // The playback is built before taking lock; cancellation by a newer call or by
                // shutdown is only detected at the commit below.
                playback = trackGateway.createPlayback(url, userAgent, selection)
            } catch (_: Exception) {
                promise.reject("gateway_open_failed", "Cannot prepare selected media tracks")
                return@execute
            }
            var result: WritableMap? = null
            try {
                val token = randomToken()
                // Commit: bail out if a newer open or a shutdown has bumped the epoch, or if the
                // server has closed; otherwise keep only the gateway named by replacingToken and
                // add the new one. E.g. {A, B} with replacingToken A becomes {A, new}, and B is
                // returned for closing.
                val oldGateways = synchronized(lock) {
                    if (epoch != gatewayEpoch.get()) {
                        throw IllegalStateException("Preparation cancelled")
                    }
                    val active = server
                    if (active == null || active.isClosed) {
                        throw IllegalStateException("Preparation cancelled")
                    }
                    val replacing = selection.optString("replacingToken")
                    val removed =
                        gateways.filterKeys { it != replacing }.map { it.value }
                    gateways.entries.removeIf { it.key != replacing }
                    gateways[token] = playback
                    removed
                }
                // Old gateways are closed after the lock is released, and their errors are
                // ignored.
                oldGateways.forEach {
                    try {
                        it.close()
                    } catch (_: Throwable) {
                    }
                }
                result = Arguments.createMap().apply {
                    putString("token", token)
                    putString("path", "/r/$token/g/stream.ts")
                    putString("summaryJson", playback.summary.toString())
                }
            } catch (_: Exception) {
                // On cancellation or failure, the new playback is closed here, because it never
                // entered gateways.
                try {
                    playback.close()
                } catch (_: Throwable) {
                }
                promise.reject("gateway_open_failed", "Cannot prepare selected media tracks")
                return@execute
            }
            // If resolving throws, a rejection is attempted instead.
            try {
                promise.resolve(result)
            } catch (_: Exception) {
                promise.reject("gateway_open_failed", "Cannot prepare selected media tracks")
            }
        }
    }

    @ReactMethod
    fun closeGateway(token: String, promise: Promise) {
        // Clients streaming this token are closed at once, while the gateway itself is closed on
        // pool and the promise settles after that; an unknown token still resolves.
        val playback = gateways.remove(token)
        val matching = synchronized(clients) {
            clients.filter { it.streamKey == token }
        }
        matching.forEach { it.close() }
        pool.execute {
            try {
                playback?.close()
                promise.resolve(null)
            } catch (_: Exception) {
                promise.reject("gateway_close_failed", "Cannot close selected media tracks")
            }
        }
    }

    // ===== Détail interne =====

    private fun shutdown() {
        synchronized(lock) {
            // Makes any openDlnaGateway still preparing close its own playback instead of
            // registering it.
            gatewayEpoch.incrementAndGet()
            DlnaEmbeddedSubtitles.reset()
            val closing = gateways.values.toList()
            gateways.clear()
            // Each gateway is closed on pool so shutdown does not wait for it; close errors are
            // ignored.
            closing.forEach { track ->
                pool.execute {
                    try {
                        track.close()
                    } catch (_: Throwable) {
                    }
                }
            }
            statsTimer?.cancel()
            statsTimer = null
            routes.clear()
            val connected = synchronized(clients) {
                clients.toList()
            }
            connected.forEach { it.close() }
            clients.clear()
            try {
                // Closing the socket makes accept in acceptLoop throw, which ends the accept
                // thread.
                server?.close()
            } catch (_: IOException) {
            }
            server = null
            host = null
            acceptThread = null
        }
    }

    private fun acceptLoop(serverSocket: ServerSocket) {
        while (!serverSocket.isClosed) {
            val socket = try {
                serverSocket.accept()
            } catch (_: IOException) {
                break
            }
            val client = RangeHttpServer(this, socket)
            // The client is added before its task is queued, so shutdown and unregister can
            // already find and close it.
            clients.add(client)
            try {
                pool.execute {
                    try {
                        client.serve()
                    } catch (e: Exception) {
                        Log.w("SeeClapRelay", "connexion interrompue : ${e.javaClass.simpleName}")
                        client.close()
                    } finally {
                        // Removed however serve ends.
                        clients.remove(client)
                    }
                }
            } catch (e: Exception) {
                // If pool refuses the task, e.g. after invalidate has shut it down, the connection
                // is closed here.
                client.close()
                clients.remove(client)
            }
        }
    }

    fun emit(eventName: String, params: WritableMap) {
        // Any exception from looking up or calling the emitter is swallowed, so event delivery
        // never fails the caller.
        try {
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(eventName, params)
        } catch (_: Exception) {
        }
    }

    private fun startStats() {
        statsTimer?.cancel()
        statsTimer = Timer("SeeClapRelay.stats", true).apply {
            // First run after 2 s, then every 2 s, on a daemon timer thread that does not keep the
            // process alive.
            schedule(PeriodicTask(this@RelayModule), 2000, 2000)
        }
    }

    private fun endpoint(host: String, port: Int): WritableMap =
        Arguments.createMap().apply {
            putString("host", host)
            putInt("port", port)
        }

    /** `wlan*` d'abord, sinon une interface hors tun/rmnet/ppp/dummy, sinon null. */
    private fun lanAddress(): String? {
        val candidates = ArrayList<Pair<String, String>>() // nom d'interface -> IP
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
            for (nif in interfaces) {
                // Skips interfaces that are down or loopback, and, below, non-IPv4 or loopback
                // addresses.
                if (!nif.isUp || nif.isLoopback) continue
                for (addr in nif.inetAddresses) {
                    if (addr !is Inet4Address || addr.isLoopbackAddress) continue
                    candidates.add(nif.name to (addr.hostAddress ?: continue))
                }
            }
        } catch (_: Exception) {
            return null
        }
        return candidates.firstOrNull { it.first.startsWith("wlan") }?.second
            ?: candidates.firstOrNull {
                !it.first.startsWith("tun") && !it.first.startsWith("rmnet") &&
                    !it.first.startsWith("ppp") && !it.first.startsWith("dummy")
            }?.second
    }

    @Throws(IOException::class)
    fun openFollowingRedirects(
        url: String,
        userAgent: String?,
        range: String?,
        timeoutMs: Int,
    ): HttpURLConnection? {
        var target = url
        // At most six requests, the original plus five redirects; if the sixth response still
        // redirects, the loop ends and null is returned.
        for (redirection in 0..5) {
            val parsed = URL(target)
            val loopbackXtream =
                parsed.protocol == "http" &&
                    parsed.host == "127.0.0.1" &&
                    (parsed.path.startsWith("/medias/") || parsed.path.startsWith("/channels/"))
            val connection = (
                if (loopbackXtream) {
                    // Serveur local : on contourne tout proxy configuré.
                    parsed.openConnection(Proxy.NO_PROXY)
                } else {
                    parsed.openConnection()
                }
            ) as HttpURLConnection
            // Redirects are followed by this loop, which sets the same headers on each hop.
            connection.instanceFollowRedirects = false
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "*/*")
            // identity asks for an uncompressed body, so byte ranges and lengths refer to the raw
            // content.
            connection.setRequestProperty("Accept-Encoding", "identity")
            if (!userAgent.isNullOrEmpty()) {
                connection.setRequestProperty("User-Agent", userAgent)
            }
            if (range != null) connection.setRequestProperty("Range", range)
            // Reading responseCode sends the request.
            val status = connection.responseCode
            if (loopbackXtream || status !in 300..399) return connection
            val location = connection.getHeaderField("Location")
            // A 3xx without a Location header is returned to the caller unchanged.
            if (location.isNullOrEmpty()) return connection
            target = URL(URL(target), location).toString()
            connection.disconnect()
        }
        CatalogueLog.fail("Too many redirects")
        return null
    }

    /** 16 octets aléatoires encodés en hexadécimal. */
    @Throws(IOException::class)
    private fun randomToken(): String {
        // 16 bytes give 32 lowercase hex characters; %02x prints each Byte as two digits, negative
        // ones included, e.g. -1 as ff.
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * createTrackGateway builds a new MediaTrackInspector on each call; the trackGateway property
     * creates its own instance in its lazy block and does not call this.
     */
    companion object {
        /** Builds the track inspector behind trackGateway (MultiTaskInvoker's lazy initializer calls it). */
        @JvmStatic
        fun createTrackGateway(module: RelayModule): MediaTrackInspector =
            MediaTrackInspector(module.reactApplicationContext)
    }
}
