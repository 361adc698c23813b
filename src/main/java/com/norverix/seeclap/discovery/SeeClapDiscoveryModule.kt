/*
 * Bridges service discovery and remote route opening to React Native JavaScript. Discovery runs
 * under a session number: `start` registers a discovery listener, and discovered services are
 * queued and resolved one at a time through `enqueue`, `pump`, `resolve` and `finishResolve`,
 * which drop work from sessions that are no longer active. Routes are built and validated on the
 * calling thread, opened on a daemon thread, then registered by local port under `routeLock`.
 * `invalidate` stops new routes, closes every registered and opening route, and stops discovery.
 * Events go back to JavaScript through `emit`.
 */
package com.norverix.seeclap.discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.util.Base64
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import unnamed.LocalSocketRouter
import unnamed.ModuleCallTask
import unnamed.PairingClient
import unnamed.ServiceDiscoveryListener
import unnamed.ServiceResolveListener

/**
 * Three separate locks are in use: the instance monitor for start and stop, `queueLock` for the
 * resolve queue, and `routeLock` for the route registry.
 */
class SeeClapDiscoveryModule(
    reactContext: ReactApplicationContext,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Null when the system service is missing, in which case `start` does nothing.
     */
    private val nsdManager = reactContext.getSystemService(Context.NSD_SERVICE) as? NsdManager
    private var multicastLock: WifiManager.MulticastLock? = null

    @Volatile private var listener: NsdManager.DiscoveryListener? = null
    /**
     * Zero means no discovery is running; each queued or resolving item carries the session it was
     * started under and is compared with this value.
     */
    @JvmField @Volatile var activeSession: Int = 0
    /**
     * Maps a service name to the session that claimed it; `remove(name, session)` frees the entry
     * only when the session matches.
     */
    val resolving = ConcurrentHashMap<String, Int>()
    /**
     * Not thread-safe by itself; every access here is under `queueLock`.
     */
    @JvmField val queue = ArrayDeque<Pair<NsdServiceInfo, Int>>()
    /**
     * Together with `resolvingSession`, this is guarded by `queueLock` and allows only one resolve
     * at a time.
     */
    private var resolvingNow: Boolean = false
    private var resolvingSession: Int = 0

    // Route registry, shared with the route-opening threads
    private val routeLock = Object()
    private val routes = mutableMapOf<Int, PairingClient>()
    private val openingRoutes = mutableSetOf<PairingClient>()
    /**
     * Once set it is never cleared, so after invalidation every later `openRoute` is rejected.
     */
    private var invalidated = false

    override fun getName(): String = "SeeClapDiscovery"

    @ReactMethod fun addListener(@Suppress("UNUSED_PARAMETER") eventName: String) {}
    @ReactMethod fun removeListeners(@Suppress("UNUSED_PARAMETER") count: Int) {}

    override fun invalidate() {
        // The flag is set under the lock so a concurrent `openRoute` or `verifyAndOpenRoute` sees
        // it; the routes are closed after the lock is released.
        val toClose = synchronized(routeLock) {
            invalidated = true
            for ((localPort) in routes) {
                LocalSocketRouter.unregister(localPort, routes[localPort]!!)
            }
            val all = (routes.values + openingRoutes)
            routes.clear()
            openingRoutes.clear()
            all
        }
        for (route in toClose) route.close()
        stop()
        super.invalidate()
    }

    private fun acquireMulticastLock() {
        // A failed acquire is ignored; the lock is still kept so it can be released later.
        if (multicastLock != null) return
        val wifi = reactApplicationContext.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return
        val lock = wifi.createMulticastLock("seeclap-discovery")
        // Reference counting is on, so each acquire needs a matching release; the early return
        // above keeps this to one acquire per lock.
        lock.setReferenceCounted(true)
        runCatching { lock.acquire() }
        multicastLock = lock
    }

    private fun releaseMulticastLock() {
        val lock = multicastLock ?: return
        multicastLock = null
        // The lock is dropped even if it was never held, so the next `start` creates a new one.
        if (!lock.isHeld) return
        runCatching { lock.release() }
    }

    @ReactMethod
    @Synchronized
    fun start(session: Int) {
        val manager = nsdManager ?: return
        // A second `start` is ignored until `stop`, even with a different session.
        if (listener != null) return
        activeSession = session
        acquireMulticastLock()
        val l = ServiceDiscoveryListener(this, session, manager)
        listener = l
        manager.discoverServices("_seeclap._tcp", NsdManager.PROTOCOL_DNS_SD, l)
    }

    @ReactMethod
    @Synchronized
    fun stop() {
        stopForSession(null)
    }

    @ReactMethod
    fun openPinnedRoute(publicIp: String, port: Int, fingerprint: String, promise: Promise) {
        @Suppress("UNCHECKED_CAST")
        openRoute(promise, ModuleCallTask(publicIp, fingerprint, port) as () -> PairingClient)
    }

    @ReactMethod
    fun openNamedRoute(hostname: String, port: Int, promise: Promise) {
        openRoute(promise) {
            // Only 443 or an unprivileged port is accepted; for example, 80 is rejected and 8443
            // passes.
            if (port != 443 && port !in 1024..65535) {
                throw IllegalArgumentException("port")
            }
            // The hostname must begin with a lowercase UUID followed by one or more dot-separated
            // labels of 1 to 63 characters, such as
            // `0123abcd-0000-4000-8000-00000000abcd.example.com`, with at most 253 characters in
            // all.
            if (hostname.length > 253 ||
                !hostname.matches(
                    Regex("[a-f0-9]{8}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{4}-[a-f0-9]{12}" +
                        "(?:\\.[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?)+")
                )
            ) {
                throw IllegalArgumentException("hostname")
            }
            // Hostname-bound route: no pinned key
            PairingClient(InetSocketAddress.createUnresolved(hostname, port))
        }
    }

    private fun openRoute(promise: Promise, create: () -> PairingClient) {
        // Any exception from validation or construction becomes an "invalidRoute" rejection.
        val route = try {
            create.invoke()
        } catch (e: Exception) {
            promise.reject("invalidRoute", "Invalid remote endpoint")
            return
        }
        val accepted = synchronized(routeLock) {
            // Opening and registered routes both count toward the limit, so at most four exist at
            // once.
            if (invalidated || routes.size + openingRoutes.size >= 4) {
                false
            } else {
                openingRoutes.add(route)
                true
            }
        }
        if (!accepted) {
            // The route was built but never registered, so it is closed here.
            route.close()
            promise.reject("unavailable", "Route unavailable")
            return
        }
        val thread = Thread({ verifyAndOpenRoute(route, this, promise) }, "SeeClap-route-open")
        thread.isDaemon = true
        thread.start()
    }

    @ReactMethod
    fun closePinnedRoute(localPort: Int) {
        val route = synchronized(routeLock) {
            routes.remove(localPort)
        } ?: return
        LocalSocketRouter.unregister(localPort, route)
        route.close()
    }

    @Synchronized
    fun stopForSession(session: Int?) {
        // A null session stops unconditionally; a number stops only the matching active session.
        if (session != null && activeSession != session) return
        val manager = nsdManager
        val l = listener
        activeSession = 0
        listener = null
        resolving.clear()
        synchronized(queueLock) {
            queue.clear()
        }
        if (manager != null && l != null) {
            runCatching { manager.stopServiceDiscovery(l) }
        }
        releaseMulticastLock()
    }

    fun readTxt(info: NsdServiceInfo): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        for ((key, value) in info.attributes) {
            // Attributes with null values are dropped, and the rest are decoded as UTF-8 in their
            // original order.
            if (value != null) out[key] = String(value, Charsets.UTF_8)
        }
        return out
    }

    @JvmField val queueLock = Any()

    fun enqueue(manager: NsdManager, info: NsdServiceInfo, name: String, session: Int) {
        synchronized(queueLock) {
            if (activeSession != session) {
                // Stale session: don't enqueue, free the resolving slot
                resolving.remove(name, session)
                return
            }
            queue.addLast(Pair(info, session))
        }
        // Pumping happens outside the lock and starts the item at once if no resolve is running.
        pump(manager)
    }

    private fun pump(manager: NsdManager) {
        val next = synchronized(queueLock) {
            // Returns null when a resolve is already in flight or the queue is empty.
            if (resolvingNow) null
            else if (queue.isEmpty()) null
            else {
                val item = queue.removeFirst()
                resolvingNow = true
                resolvingSession = item.second
                item
            }
        } ?: return
        val serviceName = next.first.serviceName
        if (serviceName == null) {
            // A nameless service is skipped, but `finishResolve` still has to run so the queue
            // moves on.
            finishResolve(manager, null, next.second)
            return
        }
        resolve(manager, next.first, serviceName, next.second)
    }

    private fun resolve(manager: NsdManager, info: NsdServiceInfo, name: String, session: Int) {
        val resolveListener = ServiceResolveListener(this, manager, info, name, session)
        // The session may have stopped while the item waited in the queue.
        if (activeSession != session) {
            finishResolve(manager, name, session)
            return
        }
        // If resolveService throws, move on to the next queued service
        val failed = runCatching {
            @Suppress("DEPRECATION")
            manager.resolveService(info, resolveListener)
        }.exceptionOrNull() != null
        if (failed) {
            finishResolve(manager, name, session)
        }
    }

    fun finishResolve(manager: NsdManager, name: String?, session: Int) {
        if (name != null) resolving.remove(name, session)
        synchronized(queueLock) {
            // This ignores a completion whose session no longer owns the resolve slot, so a late
            // callback cannot release a newer resolve.
            if (resolvingSession != session) return // stale callback
            resolvingNow = false
            resolvingSession = 0
        }
        pump(manager)
    }

    companion object {
        // The pinned route that openPinnedRoute opens (the merged ModuleCallTask, kind 2).
        @JvmStatic
        fun createPinnedRoute(port: Int, publicIp: String, fingerprint: String): PairingClient = run {
            // A 43-character base64url string holds 258 bits; it decodes to 32 bytes, and the
            // round-trip check rejects strings whose two spare bits are not zero.
            require(Pattern.compile("[A-Za-z0-9_-]{43}").matcher(fingerprint).matches())
            val decoded = Base64.decode(fingerprint, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            require(decoded.size == 32)
            require(Base64.encodeToString(decoded, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) == fingerprint)

            if (port != 443 && port !in 1024..65535) {
                throw IllegalArgumentException("port")
            }
            val parts = publicIp.split(".")
            if (parts.size != 4) {
                throw IllegalArgumentException("address")
            }
            val octets = IntArray(4)
            val bytes = ByteArray(4)
            for (i in 0..3) {
                // Leading zeros are rejected, so `010` fails here; `256` passes the pattern and is
                // rejected by the range check below.
                if (!parts[i].matches(Regex("0|[1-9][0-9]{0,2}"))) {
                    throw IllegalArgumentException("address")
                }
                val n = parts[i].toInt()
                if (n > 255) {
                    throw IllegalArgumentException("address")
                }
                octets[i] = n
                bytes[i] = n.toByte()
            }
            val a = octets[0]
            val b = octets[1]
            // Reject unspecified, private, loopback, shared, link-local and multicast/reserved ranges
            val private = a == 0 || a == 10 || a == 127 ||
                a >= 224 || (a == 100 && b in 64..127) ||
                (a == 169 && b == 254) || (a == 172 && b in 16..31) ||
                (a == 192 && b == 168)
            if (private) {
                throw IllegalArgumentException("address")
            }
            PairingClient(InetSocketAddress(InetAddress.getByAddress(bytes), port), decoded)
        }

        // The route-opening thread's work (the merged SwitchTask case 26): the route is opened
        // and verified, then registered unless the module was invalidated meanwhile.
        @JvmStatic
        fun verifyAndOpenRoute(route: PairingClient, module: SeeClapDiscoveryModule, promise: Promise) {
            try {
                // This runs on the daemon thread, so a slow open does not block the bridge.
                val localPort = route.open()
                synchronized(module.routeLock) {
                    // The module may have been invalidated while the route was opening
                    check(!module.invalidated)
                    module.openingRoutes.remove(route)
                    LocalSocketRouter.register(localPort, route)
                    module.routes[localPort] = route
                }
                promise.resolve(localPort)
            } catch (e: Exception) {
                route.close()
                promise.reject("unavailable", "Remote verification failed")
            } finally {
                // Runs on both the success and failure paths; removing the route a second time has
                // no effect.
                synchronized(module.routeLock) {
                    module.openingRoutes.remove(route)
                }
            }
        }
    }

    fun emit(event: String, payload: WritableMap?) {
        // Any exception from getting the emitter or emitting is swallowed, so callers never see a
        // failure.
        runCatching {
            reactApplicationContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(event, payload)
        }
    }
}
