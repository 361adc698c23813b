/*
 * Runs one discovery pass and returns. controller.discoverDevices collects SSDP responses while
 * the job is active. Each responder's USN is then checked under controller.lock: a known device
 * only gets its presence and lastSeen refreshed, while a new one has its description fetched at
 * its location and is put in the registry. Listeners get a single snapshot when the registry
 * changed. The pass always ends with controller.transportInfo().
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import java.net.URL
import kotlin.coroutines.coroutineContext

/**
 * One discovery run: an SSDP search for media renderers, the description of each new responder,
 * the new renderers added to the registry and reported, then the periodic re-search that keeps
 * their presence up to date until the job is cancelled.
 */
internal class DiscoveryTask(
    private val controller: DlnaPlaybackController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = coroutineContext[Job]
        // Keyed by USN and kept in arrival order. The first location a USN reports wins, and
        // repeated responses from the same device are ignored.
        val responders = LinkedHashMap<String, String>()
        try {
            controller.discoverDevices(
                predicate = { job?.isActive != false },
                onResponse = { response ->
                    if (!responders.containsKey(response.usn)) {
                        responders[response.usn] = response.location
                    }
                },
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine really stops. Any other search failure is
            // only logged, and the responses gathered before it are still processed.
            throw e
        } catch (e: Exception) {
            Log.w(DlnaPlaybackController.TAG, "recherche SSDP en échec : ${e.javaClass.simpleName} ${e.message.orEmpty()}")
        }

        var changed = false
        for ((usn, location) in responders) {
            coroutineContext.ensureActive()
            // Only the lookup and the presence update hold the lock. The description fetch below
            // runs outside it, so network I/O never blocks other users of controller.lock.
            val known = synchronized(controller.lock) {
                val entry = controller.registry.devices[usn]
                if (entry != null) {
                    entry.present = true
                    entry.lastSeen = SystemClock.elapsedRealtime()
                }
                entry != null
            }
            if (known) {
                continue
            }
            val renderer = try {
                controller.running(location)?.toSession(usn, URL(location).host)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(DlnaPlaybackController.TAG, "description de $usn illisible : ${e.message.orEmpty()}")
                // An unreadable description, or a null from running or toSession, skips just this
                // USN; the other responders are still handled.
                null
            } ?: continue
            synchronized(controller.lock) {
                // changed becomes true only when put reports a change.
                if (controller.registry.put(renderer, location, SystemClock.elapsedRealtime())) {
                    changed = true
                }
            }
        }
        if (changed) {
            // The snapshot is taken under the lock, but the callback runs outside it.
            val devices = synchronized(controller.lock) { controller.registry.snapshot() }
            controller.callbacks.onDevicesChanged(devices)
        }
        controller.transportInfo()
    }
}
