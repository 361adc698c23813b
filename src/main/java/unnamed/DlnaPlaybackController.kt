/*
 * Drives playback on UPnP/DLNA media renderers on the local network. A repeating SSDP multicast
 * search flags which registry devices answered and reports the registry when pruning changes it.
 * SOAP actions (SetAVTransportURI, Play, Stop, GetTransportInfo, GetPositionInfo, GetProtocolInfo)
 * are posted to the session's control URLs. After playback starts, a poll loop reads transport
 * state and position to report progress and state until it stops or gives up. Shared state is
 * guarded by lock, and sessionId acts as a generation number: cancelJobs bumps it, and every long
 * task captures a sid and checks isCurrentSession so work from a replaced session goes quiet.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.Executors
import kotlin.coroutines.coroutineContext

/**
 * host supplies HTTP connections and the active network, and callbacks receives device lists,
 * progress, state changes, errors and connection changes.
 */
internal class DlnaPlaybackController(
    @JvmField val host: AndroidHost,
    @JvmField val callbacks: TaggedHolder3,
) {
    @JvmField val config = DefaultConfig()
    // Setting: the system properties seeclap.ssdp.address and seeclap.ssdp.port take the search.
    private val multicastAddress = System.getProperty("seeclap.ssdp.address") ?: "239.255.255.250"
    /**
     * Integer.getInteger falls back to 1900 when the property is absent or not a valid integer.
     */
    private val multicastPort: Int = Integer.getInteger("seeclap.ssdp.port", 1900)
    /**
     * SupervisorJob keeps one failing child from cancelling the other coroutines in this scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Coroutines launched on this single thread run their blocking HTTP calls one at a time, so a
     * poll request and a dispatched action never overlap.
     */
    @JvmField val executor = Executors.newSingleThreadExecutor(NamedThreadFactory(4))
    @JvmField val dispatcher = executor.asCoroutineDispatcher()

    /**
     * Guards session, sessionId, pollJob, transportJob and the registry's device flags; callbacks
     * are invoked outside it.
     */
    @JvmField val lock = Any()
    /**
     * Pruned after every search round; the present flags set during the round tell it which
     * devices answered.
     */
    @JvmField val registry = RendererRegistry(config.registryTtlMs, config.registryGraceMs, config.registryMaxMisses)
    private val discoveryKeys = HashSet<String>()
    // Formats annoncés par chaque renderer, mis en cache par identifiant.
    @JvmField val formatCache = HashMap<String, FormatCacheEntry>()

    @JvmField var searchJob: Job? = null
    /**
     * The renderer currently controlled, or null when none; read and cleared under lock.
     */
    @JvmField var session: RendererSession? = null
    @JvmField var lastSearchTime = 0L
    /**
     * Used as the duration when GetPositionInfo reports none.
     */
    @JvmField var lastDuration = 0L
    /**
     * The keepPolling coroutine; replaced by startPolling and cancelled by cancelJobs.
     */
    @JvmField var pollJob: Job? = null
    @JvmField var transportJob: Job? = null

    // L'état du suivi de lecture : délais d'interrogation et politique d'arrêt.
    @JvmField val tracker = RetryState(
        config.pollFastMs,
        config.pollSlowMs,
        config.fastPhaseMs,
        config.idleStopMs,
        config.maxPollFailures,
        config.maxStopPolls,
        config.bufferingStopMs,
    )

    /**
     * Generation counter: only cancelJobs increments it, which invalidates every sid captured
     * before.
     */
    @JvmField var sessionId = 0L

    /**
     * Endless search loop: each round clears every present flag, runs one blocking search that
     * sets the flag for answering USNs, prunes the registry and reports a snapshot only when
     * pruning changed something, then sleeps.
     */
    suspend fun transportInfo() {
        // Captured so the non-suspending search predicate can see cancellation; with no Job the
        // predicate stays true.
        val job = coroutineContext[Job]
        var round = 0

        while (coroutineContext.isActive) {
            // Clearing all flags first means that after the search present is true only for
            // devices whose USN answered in this round.
            synchronized(lock) {
                lastSearchTime = SystemClock.elapsedRealtime()
                for (d in registry.devices.values) {
                    d.present = false
                }
            }

            try {
                discoverDevices(
                    predicate = { job?.isActive != false },
                    onResponse = { (usn, _) ->
                        synchronized(lock) {
                            // Responses for USNs not already in the registry are ignored here.
                            registry.devices[usn]?.present = true
                        }
                    },
                )
            } catch (e: CancellationException) {
                // Cancellation ends the loop; any other search failure is only logged and the
                // round still prunes and sleeps.
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "recherche SSDP en échec : ${e.javaClass.simpleName} ${e.message.orEmpty()}")
            }

            // A search cut short by cancellation leaves answering devices unflagged, so the loop
            // returns before pruning on that result.
            if (job != null && !job.isActive) return

            // The snapshot is taken under lock so the list handed to onDevicesChanged is
            // consistent.
            val changed = synchronized(lock) {
                if (registry.prune(SystemClock.elapsedRealtime())) {
                    registry.snapshot()
                } else {
                    null
                }
            }

            if (changed != null) {
                callbacks.onDevicesChanged(changed)
            }

            // Les premières recherches suivent la liste configurée, puis le délai par défaut.
            val wait = config.searchDelays.getOrElse(round) { config.defaultSearchDelayMs }
            // round keeps growing; once it passes the end of searchDelays, getOrElse returns
            // defaultSearchDelayMs, so with two configured delays rounds 0 and 1 use them and
            // every later round uses the default.
            round++
            delay(wait)
        }
    }

    /**
     * Fetches and parses a device description over HTTP; a status outside 200..299 gives null,
     * while connection or parse failures propagate.
     */
    fun running(url: String): DeviceDescription? {
        val connection = host.openConnection(URL(url))
        try {
            connection.connectTimeout = config.soapTimeoutMs
            connection.readTimeout = config.soapTimeoutMs
            connection.useCaches = false
            val status = connection.responseCode
            if (status !in 200..299) return null
            // At most 512 KiB is read, so a larger document reaches the parser truncated.
            val text = connection.inputStream.use { stream ->
                readStream(stream, 512 * 1024)
            }
            return UpnpXml.parseDescription(text, url)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Poll loop for one session: waits one delay, then each round queries the renderer, reduces
     * the answers to a KeyedRequest (state key, error flag, next step), reports it if sid is still
     * current, and continues, stops or drops the session.
     */
    suspend fun keepPolling(session: RendererSession, sid: Long) {
        if (!coroutineContext.isActive) {
            return
        }
        delay(computeRetryDelay())
        while (true) {
            if (!isCurrentSession(sid)) {
                return
            }

            // Each return@decide ends the round's decision early with the state to report, whether
            // to signal an error and what the loop does next.
            val decision = run decide@{
                var transportState: String? = null
                var transportStatus: String? = null
                // Once GetTransportInfo has been refused, state stays null, which still counts as
                // position expected, so only position is followed.
                if (tracker.active) {
                    try {
                        val response = postSoapAction(
                            session.controlUrl,
                            session.serviceType,
                            "GetTransportInfo",
                            CLONED_ID,
                            config.soapTimeoutMs,
                        )
                        transportState = UpnpXml.tagValue(response, "CurrentTransportState")
                        transportStatus = UpnpXml.tagValue(response, "CurrentTransportStatus")
                    } catch (e: UpnpException) {
                        // Le renderer refuse GetTransportInfo : on ne suit plus que la position.
                        tracker.active = false
                        Log.w(TAG, "GetTransportInfo refusé, suivi par la position seule : ${e.message.orEmpty()}")
                    } catch (_: Exception) {
                        // Network failures count toward maxAttempts; the counter is reset after
                        // any round in which the renderer answered, so GIVE_UP needs maxAttempts
                        // consecutive failed rounds, e.g. three when maxAttempts is 3.
                        val action = if (++tracker.retryCount >= tracker.maxAttempts) NextStep.GIVE_UP else NextStep.CONTINUE
                        return@decide KeyedRequest(null, false, action)
                    }
                }

                val normalized = UpnpXml.normalizeState(transportState)
                // An unknown state still asks for position; buffering asks only during the
                // persistent phase.
                val positionExpected = normalized == null || normalized == "playing" || normalized == "paused" ||
                    (tracker.persistent && normalized == "buffering")
                // A reported error skips the position request and ends polling below.
                val errorReported = transportStatus?.trim() == "ERROR_OCCURRED"

                var position = -1L
                var duration = 0L

                if (!errorReported && positionExpected) {
                    try {
                        val times = UpnpXml.parsePositionInfo(
                            postSoapAction(
                                session.controlUrl,
                                session.serviceType,
                                "GetPositionInfo",
                                CLONED_ID,
                                config.soapTimeoutMs,
                            ),
                        )
                        position = times.first
                        duration = times.second

                        if (duration <= 0L) {
                            duration = lastDuration
                        }
                        // Progress is reported only with a known position, a positive duration and
                        // a current session.
                        if (position >= 0L && duration > 0L && isCurrentSession(sid)) {
                            callbacks.onMediaProgress(position, duration)
                        }
                    } catch (_: UpnpException) {
                        position = -1L
                        duration = 0L
                    } catch (_: Exception) {
                        val action = if (++tracker.retryCount >= tracker.maxAttempts) NextStep.GIVE_UP else NextStep.CONTINUE
                        return@decide KeyedRequest(null, false, action)
                    }
                }

                val now = SystemClock.elapsedRealtime()
                val idleTimeout = tracker.timeoutMs
                // Reaching here means the renderer answered in this round, with a body or a UPnP
                // fault, so the consecutive-failure count restarts.
                tracker.retryCount = 0
                if (duration > 0L) {
                    // Once any positive duration has been seen, computeRetryDelay uses maxDelayMs
                    // outside the persistent phase.
                    tracker.flushed = true
                }

                if (errorReported) {
                    // Ends polling with the error flag set, which makes the loop call onCastError
                    // before reporting the key.
                    tracker.key = "error"
                    return@decide KeyedRequest("error", true, NextStep.STOP)
                }

                // Persistent phase: polling waits for evidence that playback runs, meaning
                // maxRetries consecutive playing or paused rounds, an advancing position, or no
                // transport info at all; each ends the phase, sets pending and reports a state.
                if (tracker.persistent) {
                    val transport = UpnpXml.normalizeState(transportState)
                    // Without GetTransportInfo the state cannot be confirmed, so the phase ends at
                    // once reporting "playing".
                    if (!tracker.active) {
                        tracker.persistent = false
                        tracker.pending = true
                        return@decide tracker.withKey("playing", NextStep.CONTINUE)
                    }
                    val playing = transport == "playing" || transport == "paused"
                    // sequence counts consecutive playing or paused rounds and any other state
                    // resets it; with maxRetries 3, the third playing round in a row ends the
                    // phase.
                    val next = if (playing) tracker.sequence + 1 else 0
                    tracker.sequence = next

                    val prev = tracker.lastSentTime
                    // True when the position moved past the last recorded one, e.g. 4000 then
                    // 5000; a negative previous value never counts.
                    val discontinuity = prev >= 0L && position > prev
                    // Unknown positions (-1) do not overwrite the last recorded one.
                    if (position >= 0L) {
                        tracker.lastSentTime = position
                    }

                    if (transport != null && playing && next >= tracker.maxRetries) {
                        tracker.persistent = false
                        tracker.pending = true
                        return@decide tracker.withKey(transport, NextStep.CONTINUE)
                    }
                    val stopped = transport == "stopped" || transport == "idle"
                    if (discontinuity && !stopped) {
                        tracker.persistent = false
                        tracker.pending = true
                        return@decide tracker.withKey("playing", NextStep.CONTINUE)
                    }
                    if (transport == "buffering") {
                        // Remembers that buffering was seen, so a later stop is timed as a
                        // possible failure.
                        tracker.dirty = true
                    }
                    // Arrêt après une mise en tampon : erreur si l'arrêt dure trop longtemps.
                    if (stopped && tracker.dirty) {
                        // The first stopped or idle round after buffering starts the timer; when
                        // it has lasted startTime ms the loop stops with "error", and any other
                        // state clears the timer to -1.
                        if (tracker.lastEventTime < 0L) {
                            tracker.lastEventTime = now
                        }
                        if (now - tracker.lastEventTime >= tracker.startTime) {
                            return@decide tracker.withKey("error", NextStep.STOP)
                        }
                    } else {
                        tracker.lastEventTime = -1L
                    }
                    // Not playing or paused for idleTimeout since eventTime stops polling; the
                    // state is reported unless it is null or buffering.
                    if (!playing && now - tracker.eventTime >= idleTimeout) {
                        return@decide if (transport != null && transport != "buffering") {
                            tracker.withKey(transport, NextStep.STOP)
                        } else {
                            KeyedRequest(null, false, NextStep.STOP)
                        }
                    }
                    // Otherwise keep polling without reporting a state.
                    return@decide KeyedRequest(null, false, NextStep.CONTINUE)
                }

                val current = UpnpXml.normalizeState(transportState)
                    ?: return@decide KeyedRequest(null, false, NextStep.CONTINUE)
                val activeState = current == "playing" || current == "paused" || current == "buffering"

                // Active states reset the inactive count, and playing or paused marks that
                // playback was seen.
                if (activeState) {
                    if (current != "buffering") {
                        tracker.pending = true
                    }
                    tracker.count = 0
                } else if (!tracker.pending) {
                    // Before anything was seen playing, an inactive state stops polling only after
                    // idleTimeout.
                    return@decide if (now - tracker.eventTime >= idleTimeout) {
                        tracker.withKey(current, NextStep.STOP)
                    } else {
                        KeyedRequest(null, false, NextStep.CONTINUE)
                    }
                } else {
                    // After playback was seen, consecutive inactive rounds are counted; with
                    // minRetries 2, the first stopped round reports "stopped" and continues, the
                    // second reports it and stops.
                    tracker.count++
                }
                tracker.withKey(
                    current,
                    if (!activeState && tracker.count >= tracker.minRetries) NextStep.STOP else NextStep.CONTINUE,
                )
            }

            // The session may have been replaced during the network calls, so stale results never
            // reach callbacks.
            if (!isCurrentSession(sid)) {
                return
            }
            if (decision.error) {
                callbacks.onCastError(700, "DLNA playback error reported by the TV")
            }
            decision.key?.let { callbacks.onMediaStateChanged(it) }

            when (decision.nextStep) {
                NextStep.CONTINUE -> Unit
                NextStep.STOP -> return
                NextStep.GIVE_UP -> {
                    // Trop d'échecs de suite : la session est abandonnée si elle est toujours la courante.
                    val dropped = synchronized(lock) {
                        // Only the still-current session for the same device is dropped;
                        // cancelJobs bumps sessionId and cancels pollJob, which is this coroutine,
                        // so the loop returns right after.
                        if (sid == sessionId && this.session?.deviceId == session.deviceId) {
                            this.session = null
                            cancelJobs()
                            true
                        } else {
                            false
                        }
                    }
                    if (dropped) {
                        Log.w(TAG, "TV injoignable (${session.name}) : déconnexion")
                        callbacks.onConnectionChanged("disconnected", null)
                    }
                    return
                }
            }

            // A cancelled loop exits before sleeping again.
            if (!coroutineContext.isActive) {
                return
            }
            delay(computeRetryDelay())
        }
    }

    /**
     * persistent gives baseDelayMs; otherwise a known duration, or jitterMs or more since
     * eventTime, gives maxDelayMs, else baseDelayMs.
     */
    fun computeRetryDelay(): Long {
        val now = SystemClock.elapsedRealtime()
        val stale = now - tracker.eventTime >= tracker.jitterMs
        return when {
            tracker.persistent -> tracker.baseDelayMs
            tracker.flushed -> tracker.maxDelayMs
            stale -> tracker.maxDelayMs
            else -> tracker.baseDelayMs
        }
    }

    /**
     * Starts tracking only when sid is current and no poll job is alive; startPolling checks sid
     * again under lock, since the session can change after this check.
     */
    fun markPlaying(session: RendererSession, sid: Long) {
        val stillCurrent = synchronized(lock) {
            sid == sessionId && pollJob?.isActive != true
        }
        if (!stillCurrent) {
            return
        }
        // Resets the tracker before the new loop starts so it begins from fresh state.
        tracker.reset(SystemClock.elapsedRealtime(), "playing", false)
        startPolling(session, sid)
    }

    /**
     * Sets the media URI with one retry: a UPnP fault other than code 714 sends Stop, whose
     * non-cancellation failures are ignored, then waits retryDelayMs and tries again, and that
     * second failure propagates. Non-UPnP failures of the first attempt propagate at once.
     */
    suspend fun setMediaUri(session: RendererSession, sid: Long, uri: String, meta: String) {
        val args = listOf(
            "InstanceID" to "0",
            "CurrentURI" to uri,
            "CurrentURIMetaData" to meta,
        )
        try {
            invokeAction(session, sid, "SetAVTransportURI", args)
            return
        } catch (e: UpnpException) {
            // Code UPnP 714 : pas de nouvel essai.
            if (e.code == 714) {
                throw e
            }
            try {
                invokeAction(session, sid, "Stop", CLONED_ID)
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (_: Exception) {
            }
        }
        delay(config.retryDelayMs)
        invokeAction(session, sid, "SetAVTransportURI", args)
    }

    /**
     * Returns the protocol formats from GetProtocolInfo, cached per device for formatCacheTtlMs. A
     * failed query is cached as null as well, so that renderer is not asked again until the entry
     * expires; with no connection manager the result is null and nothing is cached.
     */
    fun getSupportedFormats(session: RendererSession): Set<String>? {
        val connectionManager = session.connectionManagerUrl ?: return null
        val type = session.connectionManagerType ?: return null
        val now = SystemClock.elapsedRealtime()
        val cached = formatCache[session.deviceId]
        if (cached != null && now - cached.timestamp < config.formatCacheTtlMs) {
            return cached.formats
        }
        var formats: Set<String>? = null
        try {
            formats = UpnpXml.parseProtocolInfo(
                postSoapAction(connectionManager, type, "GetProtocolInfo", emptyList(), config.protocolInfoTimeoutMs),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "formats de ${session.name} inconnus : ${e.message.orEmpty()}")
        }
        formatCache[session.deviceId] = FormatCacheEntry(now, formats)
        return formats
    }

    /**
     * Sends Play; on failure checks the transport state and treats PLAYING or TRANSITIONING as
     * started, otherwise waits retryDelayMs and sends Play once more.
     */
    suspend fun startPlayback(session: RendererSession, sid: Long) {
        val args = listOf("InstanceID" to "0", "Speed" to "1")
        try {
            invokeAction(session, sid, "Play", args)
            return
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }

        val tcs = try {
            invokeAction(session, sid, "GetTransportInfo", CLONED_ID)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
        // True only when GetTransportInfo returned a 2xx body; a UPnP fault lands in the generic
        // catch and gives false.
        val responded = tcs != null

        val transport = tcs?.let {
            val state = UpnpXml.tagValue(it, "CurrentTransportState")
            UpnpXml.tagValue(it, "CurrentTransportStatus")
            state
        }

        // Compared as the renderer sent it, with no normalization, so other casings fall through
        // to the retry.
        if (transport == "PLAYING" || transport == "TRANSITIONING") return

        delay(config.retryDelayMs)
        try {
            invokeAction(session, sid, "Play", args)
        } catch (e: CancellationException) {
            throw e
        } catch (err: Exception) {
            // Un renderer qui répond à GetTransportInfo mais pas à Play : le suivi décidera.
            if (config.tolerateSilentPlay && responded) {
                // Only read timeouts count as ambiguous; other errors, or a replaced session,
                // rethrow.
                val ambiguous = err is SocketTimeoutException || (err is InterruptedIOException && err.message == "timeout")
                if (ambiguous && isCurrentSession(sid)) {
                    Log.w(TAG, "Play sans réponse de ${session.name}, qui répond par ailleurs : le suivi tranchera")
                    return
                }
            }
            throw err
        }
    }

    /**
     * True when the renderer answered at all, even with a UPnP fault; false on any other failure,
     * while cancellation and a replaced session propagate.
     */
    suspend fun probeTransport(session: RendererSession, sid: Long): Boolean {
        return try {
            invokeAction(session, sid, "GetTransportInfo", CLONED_ID)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (_: UpnpException) {
            // Une erreur UPnP prouve que le renderer répond.
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Runs one action on the current session in the background. poll cancels the jobs first, which
     * bumps sessionId, so the captured sid is the new generation; isolated restarts tracking after
     * success, and failures are logged with value as the message.
     */
    fun dispatchAction(action: String, cmd: List<Pair<String, String>>, value: String, isolated: Boolean, poll: Boolean) {
        val (current, sid) = synchronized(lock) {
            val s = session
                ?: return
            if (poll) {
                cancelJobs()
            }
            s to sessionId
        }
        scope.launch(dispatcher) {
            try {
                invokeAction(current, sid, action, cmd)
                if (isolated) {
                    markPlaying(current, sid)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(TAG, value, e)
            }
        }
    }

    /**
     * Reads until end of stream or limit bytes, each read capped at what remains, then decodes as
     * UTF-8; a multibyte character cut at the limit decodes as a replacement character.
     */
    fun readStream(stream: InputStream, limit: Int): String {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (output.size() < limit) {
            val read = stream.read(buffer, 0, minOf(buffer.size, limit - output.size()))
            if (read < 0) {
                break
            }
            output.write(buffer, 0, read)
        }
        return String(output.toByteArray(), kotlin.text.Charsets.UTF_8)
    }

    /**
     * Both callers here hold lock; incrementing sessionId makes every running task see its sid as
     * stale.
     */
    fun cancelJobs() {
        sessionId++
        transportJob?.cancel()
        transportJob = null
        pollJob?.cancel()
        pollJob = null
    }

    fun isCurrentSession(sid: Long): Boolean {
        return synchronized(lock) {
            sid == sessionId
        }
    }

    /**
     * Blocking SSDP search for MediaRenderer:1 devices: sends one M-SEARCH, listens for
     * searchDurationMs while predicate holds, resends once after resendAfterMs, and passes each
     * parseable response to onResponse; unparseable replies are dropped.
     */
    fun discoverDevices(predicate: () -> Boolean, onResponse: (SsdpResponse) -> Unit) {
        val mx = config.mx
        val request = buildString {
            append("M-SEARCH * HTTP/1.1\r\n")
            append("HOST: 239.255.255.250:1900\r\n")
            append("MAN: \"ssdp:discover\"\r\n")
            append("MX: $mx\r\n")
            append("ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n")
            append("\r\n")
        }.toByteArray(kotlin.text.Charsets.US_ASCII)

        // Created unbound so reuseAddress can be set before binding to an ephemeral port.
        DatagramSocket(null).use { socket ->
            socket.reuseAddress = true
            socket.bind(InetSocketAddress(0))
            // Ties the socket to the active network; if that fails the search still runs on
            // default routing.
            host.activeNetwork?.let { network ->
                try {
                    network.bindSocket(socket)
                } catch (e: Exception) {
                    Log.w(TAG, "rattachement de la recherche au réseau local impossible : ${e.message.orEmpty()}")
                }
            }
            // The short timeout makes the loop check predicate and elapsed time at least every 250
            // ms.
            socket.soTimeout = 250

            val sendPacket = DatagramPacket(
                request,
                request.size,
                InetAddress.getByName(multicastAddress),
                multicastPort,
            )
            socket.send(sendPacket)
            var resent = false
            val start = SystemClock.elapsedRealtime()
            val receiveBuffer = ByteArray(8192)

            while (predicate()) {
                val elapsed = SystemClock.elapsedRealtime() - start
                if (elapsed >= config.searchDurationMs) {
                    break
                }
                // Une seconde requête, le multicast UDP pouvant se perdre.
                if (!resent && elapsed >= config.resendAfterMs) {
                    socket.send(sendPacket)
                    resent = true
                }
                // Datagrams longer than 8192 bytes are truncated to the buffer.
                val recvPacket = DatagramPacket(receiveBuffer, 8192)
                try {
                    socket.receive(recvPacket)
                } catch (_: SocketTimeoutException) {
                    continue
                }

                val text = String(recvPacket.data, recvPacket.offset, recvPacket.length, kotlin.text.Charsets.UTF_8)
                UpnpXml.parseSsdpResponse(text)?.let { response ->
                    onResponse(response)
                }
            }
        }
    }

    /**
     * Posts one action for a session, throwing CancellationException when the coroutine is
     * cancelled or sid is stale, so callers that rethrow cancellation stop quietly.
     */
    suspend fun invokeAction(
        session: RendererSession,
        sid: Long,
        action: String,
        args: List<Pair<String, String>>,
    ): String {
        coroutineContext.ensureActive()
        if (!isCurrentSession(sid)) {
            throw CancellationException("DLNA session replaced")
        }
        return postSoapAction(session.controlUrl, session.serviceType, action, args, config.soapTimeoutMs)
    }

    /**
     * Posts a SOAP envelope and returns a 2xx body, read up to 256 KiB. Any other status throws
     * UpnpException carrying errorCode and errorDescription from the error body; e.g. status 500
     * with code 714 and no description gives "SetAVTransportURI: HTTP 500 — UPnP 714".
     */
    fun postSoapAction(
        controlUrl: String,
        serviceType: String,
        action: String,
        args: List<Pair<String, String>>,
        timeoutMs: Int,
    ): String {
        // Only values are escaped, with & first so later entities are not escaped again: "a<b&c"
        // becomes "a&lt;b&amp;c".
        val args = args.joinToString(separator = "") { (name, value) ->
            val escaped = value
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;")
            "<$name>$escaped</$name>"
        }
        val envelope = buildString {
            append("""<?xml version="1.0" encoding="utf-8"?>""")
            append('\n')
            append("""<s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">""")
            append('\n')
            append("  <s:Body>\n")
            append("    <u:$action xmlns:u=\"$serviceType\">")
            append(args)
            append("</u:$action>\n")
            append("  </s:Body>\n")
            append("</s:Envelope>")
        }.toByteArray(kotlin.text.Charsets.UTF_8)

        val connection = host.openConnection(URL(controlUrl))
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            connection.useCaches = false
            connection.doOutput = true
            // Sends the body with a fixed Content-Length instead of chunked encoding.
            connection.setFixedLengthStreamingMode(envelope.size)
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"")
            connection.setRequestProperty("SOAPAction", "\"$serviceType#$action\"")

            connection.outputStream.use { stream ->
                stream.write(envelope)
            }
            // Reading the status waits for the renderer's answer to the body written above.
            val status = connection.responseCode
            val response = if (status in 200..299) {
                connection.inputStream.use { stream ->
                    readStream(stream, 256 * 1024)
                }
            } else {
                // Le corps d'erreur est facultatif : une lecture impossible le laisse vide.
                val error = try {
                    connection.errorStream?.use { stream ->
                        readStream(stream, 256 * 1024)
                    }
                } catch (_: IOException) {
                    null
                } ?: ""
                // code is null when the tag is missing or not a number; the message is still
                // built.
                val code = UpnpXml.tagValue(error, "errorCode")?.toIntOrNull()
                val desc = UpnpXml.tagValue(error, "errorDescription")?.takeIf { it.isNotEmpty() }
                val message = buildString {
                    append("$action: HTTP $status")
                    if (code != null) {
                        append(" — UPnP $code")
                    }
                    if (desc != null) {
                        append(" $desc")
                    }
                }
                throw UpnpException(code, message)
            }
            return response
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Replaces the poll job only while sid is current, so a stale caller never starts polling.
     */
    fun startPolling(session: RendererSession, sid: Long) {
        synchronized(lock) {
            if (sid == sessionId) {
                pollJob?.cancel()
                pollJob = scope.launch(dispatcher) {
                    keepPolling(session, sid)
                }
            }
        }
    }

    companion object {
        const val TAG = "SeeClapDLNA"
        /**
         * Argument list for actions that take only InstanceID 0.
         */
        val CLONED_ID = listOf("InstanceID" to "0")
    }
}
