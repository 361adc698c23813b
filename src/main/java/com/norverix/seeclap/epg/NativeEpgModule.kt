/*
 * Exposes programme-guide sync, lookup, writes and clearing to JavaScript as a React Native bridge
 * module. Each bridge method checks its ids on the calling thread and converts bridge maps into a
 * TimeWindow or a list of ProgrammeEntry rows. It then hands the work to the sync, query or write
 * executor from ExecutorHolder, and the job there settles the promise. SyncTask.activeSyncs is
 * keyed by playlist id and allows one running sync per playlist, and cancelSync and clearPlaylist
 * use it to reach running tasks. The static progress counters, the pause flag and the pause lock
 * are shared with every SyncTask. Clearing a playlist lets the query executor finish its queued
 * work before the database file is deleted.
 */
package com.norverix.seeclap.epg

import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import unnamed.BarrierTask
import unnamed.DispatchRunnable
import unnamed.ExecutorHolder
import unnamed.GridViewRegistry
import unnamed.PlaylistTask
import unnamed.ProgrammeEntry
import unnamed.ProtoDispatcher
import unnamed.SyncCancelledException
import unnamed.SyncTask
import unnamed.TimeWindow

/**
 * Android implementation of the NativeEpg module. Sync, query and write work
 * runs off the JS thread; promises resolve from the worker executors.
 */
class NativeEpgModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * Resolved from reactApplicationContext on every access, so lambdas queued on the executors
     * read it when they run rather than capturing it at call time.
     */
    private val context: Context
        get() = reactApplicationContext.applicationContext

    /**
     * React Native registers the module under this name, and JavaScript looks it up by the same
     * string.
     */
    override fun getName(): String = NAME

    /**
     * Builds the sync window from loosely typed JS options; a missing key, or one of the wrong
     * type, falls back to its default instead of failing.
     */
    private fun parseOptions(opts: ReadableMap?): TimeWindow {
        val channels = HashSet<String>()
        if (opts != null && opts.hasKey("channels") && opts.getType("channels") == ReadableType.String) {
            val ids = opts.getString("channels")
            if (ids != null) {
                // The channel list is one newline-separated string, and empty segments are
                // skipped, so "a\n\nB" yields two entries, each passed through
                // ProtoDispatcher.toLowerAscii.
                for (id in ids.split('\n')) {
                    if (id.isNotEmpty()) {
                        channels.add(ProtoDispatcher.toLowerAscii(id))
                    }
                }
            }
        }
        // Read ahead of the constructor call because a non-positive value is replaced with
        // Long.MAX_VALUE below, so toTs of 0 or -5 both mean no upper bound.
        val toTs = parseOptionsLong(opts, "toTs", Long.MAX_VALUE)
        val ua = if (opts != null && opts.hasKey("userAgent") &&
            opts.getType("userAgent") == ReadableType.String
        ) {
            opts.getString("userAgent")
        } else {
            null
        }
        // Only a non-blank, single-line value of at most 200 characters is used as the user agent.
        val userAgent = if (ua != null && !ua.isBlank() && ua.length <= 200 && ua.all { it >= ' ' }) ua else null
        // Arguments are positional: channel set, fromTs, toTs, description byte cap, user agent,
        // shift.
        return TimeWindow(
            channels,
            parseOptionsLong(opts, "fromTs", 0),
            if (toTs > 0) toTs else Long.MAX_VALUE,
            parseOptionsLong(opts, "maxDescriptionBytes", 600)
                .coerceIn(0L, 4096L)
                .toInt(),
            userAgent,
            // Signed shift, clamped to ±12 hours.
            parseOptionsLong(opts, "shiftSeconds", 0).coerceIn(-43_200L, 43_200L),
        )
    }

    /**
     * JS numbers arrive as doubles and are truncated toward zero, so 1.9 becomes 1; Kotlin turns
     * NaN into 0 and clamps values outside the Long range.
     */
    private fun parseOptionsLong(opts: ReadableMap?, key: String, dflt: Long): Long =
        if (opts != null && opts.hasKey(key) && opts.getType(key) == ReadableType.Number) opts.getDouble(key).toLong() else dflt

    private fun parseOptionsString(opts: ReadableMap?, key: String): String? =
        if (opts != null && opts.hasKey(key) && opts.getType(key) == ReadableType.String) opts.getString(key) else null

    /**
     * Null description and imageUrl are written as explicit nulls so the keys are always present
     * in the JS object; timestamps go out as doubles because a bridge map has no long type.
     */
    private fun programMap(row: ProgrammeEntry): WritableMap {
        val m = Arguments.createMap()
        m.putString("channelId", row.channelId)
        m.putDouble("startAt", row.startAt.toDouble())
        m.putDouble("stopAt", row.stopAt.toDouble())
        m.putString("title", row.title)
        if (row.description != null) {
            m.putString("description", row.description)
        } else {
            m.putNull("description")
        }
        if (row.imageUrl != null) {
            m.putString("imageUrl", row.imageUrl)
        } else {
            m.putNull("imageUrl")
        }
        return m
    }

    @ReactMethod
    fun syncEpg(playlistId: String?, url: String?, options: ReadableMap?, promise: Promise) {
        // Bad input rejects immediately, so no task is built or registered.
        if (playlistId == null || playlistId.isBlank() ||
            url == null || url.isBlank()
        ) {
            promise.reject("E_BAD_INPUT", "playlistId and url are required")
            return
        }
        // The task is built before the slot is claimed; if another sync holds the slot, this task
        // is discarded without running.
        val task = SyncTask(Objects.requireNonNull(context), playlistId, url, parseOptions(options))
        // putIfAbsent claims the playlist slot in one step, so two calls racing for the same id
        // cannot both start a sync.
        if (SyncTask.activeSyncs.putIfAbsent(playlistId, task) != null) {
            promise.reject("E_SYNC_409", "a sync is already running for this playlist")
            return
        }
        ExecutorHolder.syncExecutor.execute({ runSyncEpg(task, promise, playlistId) })
    }

    @ReactMethod
    fun cancelSync(playlistId: String?, promise: Promise) {
        if (playlistId == null || playlistId.isBlank()) {
            // No playlist given: cancel every running sync.
            for (task in SyncTask.activeSyncs.values) {
                task.cancel()
            }
        } else {
            // An unknown id is a no-op, and the promise resolves with null whether or not anything
            // was cancelled.
            val task = SyncTask.activeSyncs[playlistId]
            // cancel() only signals the task; the running sync's own promise later settles with
            // E_CANCELLED if sync() throws SyncCancelledException.
            if (task != null) task.cancel()
        }
        promise.resolve(null)
    }

    /**
     * Live sync progress, read from the static [SyncTask.progress],
     * [SyncTask.received] and [SyncTask.expected] counters.
     */
    @ReactMethod
    fun getCurrentProgress(promise: Promise) {
        val m = Arguments.createMap()
        m.putDouble("progress", SyncTask.progress.get().toDouble())
        m.putDouble("received", SyncTask.received.get().toDouble())
        m.putDouble("expected", SyncTask.expected.get().toDouble())
        promise.resolve(m)
    }

    @ReactMethod
    fun putChannelPrograms(playlistId: String?, channelId: String?, rows: ReadableArray?, promise: Promise) {
        if (playlistId == null || playlistId.isBlank() ||
            channelId == null || channelId.isBlank()
        ) {
            promise.reject("E_BAD_INPUT", "playlistId and channelId are required")
            return
        }
        // Rows are copied out of the ReadableArray on the calling thread, so the write job only
        // sees plain ProgrammeEntry objects.
        val list = ArrayList<ProgrammeEntry>()
        for (i in 0 until (if (rows == null) 0 else rows.size())) {
            val r = if (rows == null) null else rows.getMap(i)
            // Null entries are skipped; a row without a title is stored with an empty title, and
            // one without times gets 0 for them.
            if (r == null) continue
            list.add(
                ProgrammeEntry(
                    channelId,
                    parseOptionsLong(r, "startAt", 0L),
                    parseOptionsLong(r, "stopAt", 0L),
                    parseOptionsString(r, "title") ?: "",
                    parseOptionsString(r, "description"),
                    parseOptionsString(r, "imageUrl"),
                ),
            )
        }

        // Runs on the write executor, so this replacement is serialized with other writes and with
        // clearPlaylist's deletion.
        ExecutorHolder.writeExecutor.execute({
            try {
                GridViewRegistry.replaceChannelPrograms(context, playlistId, channelId, list)
                promise.resolve(null)
            } catch (e: Throwable) {
                promise.reject("E_WRITE", if (e.message != null) e.message else "epg write failed")
            }
        })
    }

    /**
     * Unlike getProgramsForChannel, blank ids and query failures both resolve with null, so the
     * caller sees the same result for "no programme" and for an error.
     */
    @ReactMethod
    fun getProgramAt(playlistId: String?, channelId: String?, at: Double, promise: Promise) {
        if (playlistId == null || playlistId.isBlank() ||
            channelId == null || channelId.isBlank()
        ) {
            promise.resolve(null)
            return
        }
        ExecutorHolder.queryExecutor.execute({
            try {
                val atTs = at.toLong()
                // The fractional part of at is dropped, and a one-unit window [atTs, atTs + 1) is
                // queried; for at = 1000.7 the range is 1000 to 1001, and the first row returned
                // wins.
                val row = GridViewRegistry.programsBetween(context, playlistId, channelId, atTs, atTs + 1L)
                    .firstOrNull()
                promise.resolve(if (row != null) programMap(row) else null)
            } catch (e: Throwable) {
                promise.resolve(null)
            }
        })
    }

    @ReactMethod
    fun getProgramsForChannel(playlistId: String?, channelId: String?, fromTs: Double, toTs: Double, promise: Promise) {
        if (playlistId == null || playlistId.isBlank() ||
            channelId == null || channelId.isBlank()
        ) {
            promise.reject("E_BAD_INPUT", "playlistId and channelId are required")
            return
        }
        ExecutorHolder.queryExecutor.execute({
            try {
                val out = Arguments.createArray()
                // fromTs and toTs are truncated to longs and passed straight through without the
                // defaults and clamping that parseOptions applies.
                for (row in GridViewRegistry.programsBetween(
                    context,
                    playlistId,
                    channelId,
                    fromTs.toLong(),
                    toTs.toLong(),
                )) {
                    out.pushMap(programMap(row))
                }
                promise.resolve(out)
            } catch (e: Throwable) {
                promise.reject("E_QUERY", if (e.message != null) e.message else "epg query failed")
            }
        })
    }

    @ReactMethod
    fun searchPrograms(playlistId: String?, opts: ReadableMap?, promise: Promise) {
        // A blank id gets the same shape as a real result, with indexed false and an empty list,
        // so callers need no separate branch for it.
        if (playlistId == null || playlistId.isBlank()) {
            val empty = Arguments.createMap()
            empty.putBoolean("indexed", false)
            empty.putArray("programs", Arguments.createArray())
            promise.resolve(empty)
            return
        }
        val match: String? = if (opts != null && opts.hasKey("match") && opts.getType("match") == ReadableType.String) {
                opts.getString("match")
            } else {
                null
            }

        val like: String? = if (opts != null && opts.hasKey("like") && opts.getType("like") == ReadableType.String) {
                opts.getString("like")
            } else {
                null
            }

        val fromTs = parseOptionsLong(opts, "fromTs", 0L)
        val toTs = parseOptionsLong(opts, "toTs", Long.MAX_VALUE)
        // Defaults to 200 when limit is absent or not a number.
        val limit = parseOptionsLong(opts, "limit", 200L).toInt()

        ExecutorHolder.queryExecutor.execute({
            try {
                // The result is a pair: first becomes the indexed flag and second holds the
                // matching rows.
                val res = GridViewRegistry.searchIndexed(context,
                    playlistId, match, like, fromTs, toTs, limit,
                )
                val programs = Arguments.createArray()
                for (r in res.second) {
                    programs.pushMap(programMap(r))
                }
                val map = Arguments.createMap()
                map.putBoolean("indexed", res.first)
                map.putArray("programs", programs)
                promise.resolve(map)
            } catch (e: Throwable) {
                // Any failure resolves with the empty shape rather than rejecting.
                val map = Arguments.createMap()
                map.putBoolean("indexed", false)
                map.putArray("programs", Arguments.createArray())
                promise.resolve(map)
            }
        })
    }

    @ReactMethod
    fun setSyncPaused(paused: Boolean) {
        // The flag is set before the notify, so a worker woken by notifyAll reads the new value.
        SyncTask.paused.set(paused)
        // Wake sync workers waiting on the pause lock so they see the new state.
        val lock = SyncTask.pauseLock
        // notifyAll must be called while holding the lock's monitor, and the cast is needed
        // because Kotlin's Any does not expose notifyAll.
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }

    @ReactMethod
    fun getStatus(playlistId: String?, promise: Promise) {
        if (playlistId == null || playlistId.isBlank()) {
            val empty = Arguments.createMap()
            empty.putBoolean("exists", false)
            promise.resolve(empty)
            return
        }
        ExecutorHolder.queryExecutor.execute({
            try {
                val map = Arguments.createMap()
                // Values are copied by runtime type: longs become doubles, and anything else,
                // including a null source read from meta, is left out of the map.
                for ((key, value) in runGetStatusCore(context, playlistId)) {
                    when (value) {
                        is Boolean -> map.putBoolean(key, value)
                        is Long -> map.putDouble(key, value.toDouble())
                        is String -> map.putString(key, value)
                    }
                }
                promise.resolve(map)
            } catch (e: Throwable) {
                promise.reject("E_QUERY", if (e.message != null) e.message else "epg status query failed")
            }
        })
    }

    @ReactMethod
    fun clearPlaylist(playlistId: String?, promise: Promise) {
        if (playlistId == null || playlistId.isBlank()) {
            promise.reject("E_BAD_INPUT", "playlistId is required")
            return
        }
        // A running sync is only signalled here, not awaited; the deletion is queued on the write
        // executor afterwards.
        val activeSync = SyncTask.activeSyncs[playlistId]
        if (activeSync != null) {
            activeSync.cancel()
        }
        ExecutorHolder.writeExecutor.execute({ runClearPlaylist(this, playlistId, promise) })
    }

    @ReactMethod
    fun getNextProgramStart(playlistId: String?, channelId: String?, after: Double, promise: Promise) {
        if (playlistId == null || playlistId.isBlank() ||
            channelId == null || channelId.isBlank()
        ) {
            promise.resolve(null)
            return
        }
        ExecutorHolder.queryExecutor.execute({
            try {
                val next = GridViewRegistry.nextProgramStart(context, playlistId, channelId, after.toLong())
                promise.resolve(next?.toDouble())
            } catch (e: Throwable) {
                promise.reject("E_QUERY", if (e.message != null) e.message else "next programme query failed")
            }
        })
    }

    companion object {
        const val NAME: String = "NativeEpg"

        /** The sync worker's job for one syncEpg call: runs the task and settles the promise. */
        @JvmStatic
        fun runSyncEpg(task: SyncTask, promise: Promise, playlistId: String) {
            // Every path settles the promise exactly once: with the result map, E_CANCELLED, or
            // E_SYNC carrying the exception message or a fallback text.
            try {
                val result = task.sync()
                val map = Arguments.createMap()
                map.putDouble("programCount", result.programCount.toDouble())
                map.putDouble("refreshedAt", result.refreshedAt.toDouble())
                map.putDouble("seen", result.seen.toDouble())
                map.putDouble("malformed", result.malformed.toDouble())
                map.putDouble("receivedBytes", result.receivedBytes.toDouble())
                map.putBoolean("swapped", result.swapped)
                promise.resolve(map)
            } catch (e: SyncCancelledException) {
                promise.reject("E_CANCELLED", "cancelled")
            } catch (e: Throwable) {
                promise.reject("E_SYNC", if (e.message != null) e.message else "epg sync failed")
            } finally {
                // The two-argument remove drops the entry only while it still maps to this task,
                // so a newer sync registered under the same id keeps its slot.
                SyncTask.activeSyncs.remove(playlistId, task)
            }
        }

        /** The write worker's job for one putChannelPrograms call: replaces the channel's rows and settles the promise. */
        @JvmStatic
        fun handleRequest(
            module: NativeEpgModule,
            playlistId: String,
            channelId: String,
            rows: ArrayList<ProgrammeEntry>,
            promise: Promise,
        ) {
            // Same write and error mapping as the lambda inside putChannelPrograms.
            try {
                GridViewRegistry.replaceChannelPrograms(module.context, playlistId, channelId, rows)
                promise.resolve(null)
            } catch (e: Throwable) {
                promise.reject("E_WRITE", if (e.message != null) e.message else "epg write failed")
            }
        }

        private fun runGetStatusCore(context: Context, playlistId: String): Map<String, Any?> {
            // A null database means the playlist has nothing stored, and the status reduces to
            // exists = false.
            val db =
                GridViewRegistry.openDatabase(context, playlistId)
                    ?: return mapOf(Pair("exists", false))
            val out: HashMap<String, Any?> = HashMap()
            out["exists"] = true
            // A missing or unreadable meta table leaves only the defaults below.
            try {
                db.rawQuery("SELECT key, value FROM meta", null).use { c ->
                    while (c.moveToNext()) {
                        val k = c.getString(0)
                        if (k == null) continue
                        // Only three meta keys are read; numbers that fail to parse count as 0, so
                        // a program_count of "abc" reports 0.
                        when (k) {
                            "program_count" -> out["programCount"] = c.getString(1).toLongOrNull() ?: 0L
                            "synced_at" -> out["syncedAt"] = c.getString(1).toLongOrNull() ?: 0L
                            "source" -> out["source"] = c.getString(1)
                        }
                    }
                }
            } catch (e: Throwable) {
            }
            // When meta has no source row, or could not be read, the source reports as "xmltv".
            if (!out.containsKey("source")) out["source"] = "xmltv"
            out["titleIndex"] = GridViewRegistry.titleIndex(db)
            // Reports 0 when no database file is returned for the playlist.
            out["fileBytes"] = GridViewRegistry.databaseFile(context, playlistId)?.length() ?: 0L
            return out

        }

        private fun runClearPlaylist(
            module: NativeEpgModule,
            playlistId: String,
            promise: Promise
        ) {
            // When no database file exists, the promise resolves at once and nothing is queued or
            // deleted.
            try {
                val ctx = module.context
                val file = GridViewRegistry.databaseFile(ctx, playlistId)
                if (file != null) {
                    val queryExecutor = ExecutorHolder.queryExecutor
                    // Queued before the barrier, so it runs ahead of it on the query executor.
                    queryExecutor.execute(PlaylistTask(playlistId, 1))
                    // Wait until the query executor has worked off everything queued before deleting.
                    try {
                        // get() blocks this write thread until the barrier task has run; a failure
                        // while waiting is ignored, and the deletion goes ahead anyway.
                        queryExecutor.submit(BarrierTask(9)).get()
                    } catch (ignored: Throwable) {
                    }
                    // The file is deleted before GridViewRegistry.purge and before the notice is
                    // posted to the main thread.
                    file.delete()
                    GridViewRegistry.purge(file)
                    ExecutorHolder.mainHandler.post(DispatchRunnable(7, playlistId, null))
                }

                promise.resolve(null)
            } catch (e: Throwable) {
                // A failure anywhere in the clear rejects with E_CLEAR, using the exception
                // message when one is present.
                promise.reject("E_CLEAR", if (e.message != null) e.message else "clear failed")
            }
        }
    }
}
