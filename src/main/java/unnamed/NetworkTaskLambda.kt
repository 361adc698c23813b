// SuspendLambda is the Kotlin standard library's own coroutine base class (internal there,
// public in its bytecode).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.facebook.react.bridge.Promise
import com.norverix.seeclap.dohfetch.DohFetchModule
import com.norverix.seeclap.playlisturltest.PlaylistUrlTestModule
import com.norverix.seeclap.xtreamdownloader.XtreamDownloaderModule
import java.io.InterruptedIOException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import okhttp3.internal.connection.RealCall

// DataStore's preference key and editable preferences.
private typealias PreferenceKey = Preferences.Key<String>
private typealias PreferenceWriter = MutablePreferences

// The playlist probe's promise guard, and the coroutine job of its watchdog.
private typealias ProbeRequest = RequestPromiseGuard
/**
 * Both aliases name Job. Variant 2 reads fourth as the first alias and cancels it through the
 * second.
 */
private typealias TimeoutTask = Job
private typealias CancellableTask = Job

/**
 * Suspend lambda that merges several background tasks (preference writes, DNS checks,
 * playlist probes, chunk reads and cache bookkeeping); [variant] selects the task.
 */
class NetworkTaskLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the task: 0 writes three preferences; 1 runs a DNS check; 2 runs a playlist probe; 3
     * reads a chunk file; any other value stores a cache entry.
     */
    @JvmField
    val variant: Int

    /**
     * first to fourth hold each variant's arguments, in the order its constructor or create
     * assigns them. Variant 0 puts the payload in fourth, not second.
     */
    @JvmField
    val first: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Constructor for variant 2: the request goes into receiver rather than a positional field.
     * That is why create rebuilds variant 2 from receiver and ignores the new receiver value.
     */
    internal constructor(
        request: ProbeRequest,
        module: PlaylistUrlTestModule,
        call: RealCall,
        key: String,
        timeoutTask: TimeoutTask,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 2
        receiver = request
        first = module
        second = call
        third = key
        fourth = timeoutTask
    }

    /**
     * Variants 0, 1, 3 and 4 store value, the lambda's receiver, in receiver. Variant 2 keeps its
     * own request there instead. Each call returns a new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = completion as Continuation<Any?>
        val variant = this.variant
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first
        return when (variant) {
            0 -> {
                val lambda = NetworkTaskLambda(first as PreferenceKey, fourth as PreferencePayload, second as PreferenceKey, third as PreferenceKey, completion)
                lambda.receiver = value
                lambda
            }
            1 -> {
                val lambda = NetworkTaskLambda(first as DohFetchModule, second as DnsProbeSession, third as String, fourth as Promise, completion, 1)
                lambda.receiver = value
                lambda
            }
            2 -> NetworkTaskLambda(receiver as ProbeRequest, first as PlaylistUrlTestModule, second as RealCall, third as String, fourth as TimeoutTask, completion)
            3 -> {
                val lambda = NetworkTaskLambda(first as XtreamDownloaderModule, second as String, third as AtomicBoolean, fourth as Promise, completion, 3)
                lambda.receiver = value
                lambda
            }
            else -> {
                val lambda = NetworkTaskLambda(first as String, second as CacheFile, third as CacheFileManager, fourth as Context, completion, 4)
                lambda.receiver = value
                lambda
            }
        }
    }

    /**
     * Each branch discards invokeSuspend's result and returns Unit. None of the bodies reaches a
     * suspension point, so each task finishes within this call.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        when (variant) {
            0 -> {
                (create(p1 as PreferenceWriter?, p2 as Continuation<*>) as NetworkTaskLambda).invokeSuspend(Result.success(unit))
                return unit
            }
            1 -> {
                (create(p1 as CoroutineScope?, p2 as Continuation<*>) as NetworkTaskLambda).invokeSuspend(Result.success(unit))
                return unit
            }
            2 -> {
                (create(p1 as CoroutineScope?, p2 as Continuation<*>) as NetworkTaskLambda).invokeSuspend(Result.success(unit))
                return unit
            }
            3 -> {
                (create(p1 as CoroutineScope?, p2 as Continuation<*>) as NetworkTaskLambda).invokeSuspend(Result.success(unit))
                return unit
            }
            else -> {
                (create(p1 as Map<*, *>?, p2 as Continuation<*>) as NetworkTaskLambda).invokeSuspend(Result.success(unit))
                return unit
            }
        }
    }

    /**
     * There is no label: every body runs to completion in one call, and a failed start result is
     * rethrown before the work begins.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val variant = this.variant
        // Typed null used as the resolution whenever the resolver race is skipped.
        val none: DohResolution? = null
        // Set to 1 only in variant 2, when the caught exception counts as a timeout.
        var timedOut = 0
        when (variant) {
            0 -> {
                val writer = receiver as PreferenceWriter
                ResultKt.throwOnFailure(result)
                val key = first as PreferenceKey
                val payload = fourth as PreferencePayload
                // Flag 0 is Base64.DEFAULT, so the encoded strings may contain line breaks. The
                // two byte arrays and the text go under three separate keys.
                val encoded = Base64.encodeToString(payload.primary as ByteArray, 0)
                writer.set(key, encoded)
                writer.set(second as PreferenceKey, Base64.encodeToString(payload.secondary as ByteArray, 0))
                writer.set(third as PreferenceKey, payload.text)
                return Unit
            }
            1 -> {
                val job = second as DnsProbeSession
                ResultKt.throwOnFailure(result)
                // The network epoch is read under the cache's lock before the lookup and again
                // afterwards. If the two values differ, the lookup result is not reported.
                val generation = ResolverRegistry.evidenceCache
                val before = synchronized(generation) {
                    generation.networkEpoch
                }
                val module = first as DohFetchModule
                val host = third as String
                // If submit throws, the failure is captured instead of propagating. That leaves
                // future null, so only purge runs and the check later reports the stale flag.
                val submitted: Result<Any?> = try {
                    Result.success(module.dnsChecks.submit(LookupCallable(host, 6)))
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                val future = submitted.getOrNull() as Future<*>?
                var list: List<*>? = null
                if (future != null) {
                    // Wait at most one second for the lookup, then always drop the task.
                    try {
                        // A timeout, an interruption or a failed lookup all leave list null. The
                        // finally block cancels the task either way, so a slow lookup never
                        // outlives this second.
                        list = future.get(1000L, TimeUnit.MILLISECONDS) as List<*>?
                    } catch (e: Exception) {
                        list = null
                    } finally {
                        future.cancel(true)
                        module.dnsChecks.purge()
                    }
                } else {
                    module.dnsChecks.purge()
                }
                // The resolver race runs only when the lookup returned a list and job.isOn() is
                // false; otherwise resolved stays null.
                val resolved = if (list != null && !job.isOn()) {
                    ResolverRegistry.multiResolver.race(third as String, ResolverCatalog.all, DnsProbeSession.RACE_POLICY, 1700L, CancellationToken())
                } else {
                    none
                }
                // Reply cases: if job.isOn(), the reply carries true and no data. If there is a
                // list and the epoch is unchanged, it carries the list and the resolution. If the
                // lookup gave nothing, or the epoch moved (say from 4 to 5), the last argument is
                // true.
                if (job.isOn()) {
                    DohFetchModule.replyDnsCheck(fourth as Promise, first as DohFetchModule, true, null,
                        null, false)
                } else if (list != null) {
                    val latest = ResolverRegistry.evidenceCache
                    val after = synchronized(latest) {
                        latest.networkEpoch
                    }
                    // The lookup only counts if the DNS configuration did not change meanwhile.
                    if (before == after) {
                        DohFetchModule.replyDnsCheck(fourth as Promise, first as DohFetchModule, false,
                            list, resolved, false)
                    } else {
                        DohFetchModule.replyDnsCheck(fourth as Promise, first as DohFetchModule, false,
                            null, null, true)
                    }
                } else {
                    DohFetchModule.replyDnsCheck(fourth as Promise, first as DohFetchModule, false, null,
                        null, true)
                }
                return Unit
            }
            2 -> {
                val call = second as RealCall
                val timeoutTask: CancellableTask = fourth as TimeoutTask
                val key = third as String
                val module = first as PlaylistUrlTestModule
                val request = receiver as ProbeRequest
                ResultKt.throwOnFailure(result)
                try {
                    val reachable = module.probe(call)
                    // compareAndSet lets only the first outcome settle the promise, so a later
                    // outcome from another source on the same flag is dropped.
                    if (request.settled.compareAndSet(false, true)) {
                        request.promise.resolve(reachable)
                    }
                } catch (e: Exception) {
                    // Once the request is settled, a later exception is dropped without being
                    // classified.
                    if (!request.settled.get()) {
                        if (e is InterruptedIOException) {
                            val message = e.message
                            // The exception counts as a timeout only if it is an
                            // InterruptedIOException whose message contains "timeout", in any
                            // case. The checks run in this order: HTTP status, then a cancelled
                            // call, then timeout, then network error. So a cancelled call whose
                            // message says timeout is reported as CANCELLED.
                            if (message != null && message.contains("timeout", true)) {
                                timedOut = 1
                            }
                        }
                        if (e is HttpStatusException) {
                            (receiver as ProbeRequest).rejectOnce(null, "HTTP_" + e.statusCode, "R\u00e9ponse HTTP " + e.statusCode)
                        } else if (call.isCanceled()) {
                            (receiver as ProbeRequest).rejectOnce(null, "CANCELLED", "Sonde annul\u00e9e")
                        } else if (timedOut != 0) {
                            request.rejectOnce(e, "TIMEOUT", "Timeout global (serveur trop lent)")
                        } else {
                            request.rejectOnce(e, "NETWORK_ERROR", "Erreur r\u00e9seau")
                        }
                    }
                } finally {
                    // The two-argument remove drops the entry only while the key still maps to
                    // this request, so a newer probe stored under the same key stays in place. The
                    // watchdog job is cancelled on every path.
                    module.pendingProbes.remove(key, request)
                    timeoutTask.cancel(null)
                }
                return Unit
            }
            3 -> {
                val promise = fourth as Promise
                val settled = third as AtomicBoolean
                val scope = receiver as CoroutineScope
                ResultKt.throwOnFailure(result)
                try {
                    // Cancellation is checked before and after the read. A CancellationException
                    // is an Exception, so it lands in the catch and rejects the promise unless it
                    // is already settled.
                    scope.ensureActive()
                    val text = (first as XtreamDownloaderModule).readChunkUtf8File(second as String)
                    scope.coroutineContext.ensureActive()
                    if (settled.compareAndSet(false, true)) {
                        promise.resolve(text)
                    }
                } catch (e: Exception) {
                    if (settled.compareAndSet(false, true)) {
                        // The rejection passes null as its cause, so the caught exception does not
                        // reach JavaScript.
                        promise.reject("CHUNK_READ_FAILED", "Invalid or unreadable playlist chunk", null as Throwable?)
                    }
                }
                return Unit
            }
            else -> {
                val file = second as CacheFile
                ResultKt.throwOnFailure(result)
                @Suppress("UNCHECKED_CAST")
                val entries = receiver as MutableMap<Any?, Any?>
                val name = first as String
                val existing = entries.get(name) as CacheRecord?
                if (existing != null) {
                    Log.i("CacheFileManager", "Overwriting cache with name '$name'.")
                    // An older entry is deleted only when its path differs from the new file's
                    // path. Re-registering the same path therefore keeps the file on disk and
                    // replaces only the map entry.
                    if (!ObjectEquality.areEqual(existing.filePath(), file.path)) {
                        CacheFileManager.deleteCache(third as CacheFileManager, fourth as Context, existing)
                    }
                }
                entries.put(name, file)
                return Unit
            }
        }
    }

    /**
     * Constructor for variant 0: the three keys go into first, second and third, and the payload
     * goes into fourth.
     */
    constructor(
        firstKey: PreferenceKey,
        payload: PreferencePayload,
        secondKey: PreferenceKey,
        thirdKey: PreferenceKey,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 0
        first = firstKey
        fourth = payload
        second = secondKey
        third = thirdKey
    }

    /**
     * General constructor for variants 1, 3 and 4. receiver stays null until create fills it.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /** The standard library's check of a resume value: a failure rethrows what it holds. */
    private object ResultKt {
        /**
         * getOrThrow rethrows a failed start result, and a success value is discarded.
         */
        fun throwOnFailure(result: Result<Any?>) {
            result.getOrThrow()
        }
    }
}
