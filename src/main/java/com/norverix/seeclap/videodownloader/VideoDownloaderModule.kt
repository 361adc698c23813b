/*
 * Connects a download engine to JavaScript. React methods change the engine's shared task records,
 * persist and announce each change, then call pump so the engine can start queued work. The engine
 * reports back through the DownloadListener2 callbacks, which turn state, progress, errors and
 * completion into device events. Methods that change records, startedTasks, calls or nextAttemptAt
 * here do so inside synchronized on VideoDownloadEngine.INSTANCE. Slow file operations run on a
 * new thread each and resolve their promise from that thread.
 */
package com.norverix.seeclap.videodownloader

import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import unnamed.DownloadListener2
import unnamed.DownloadTask
import unnamed.MapUtils
import unnamed.MediaSources
import unnamed.OwnedFileResult
import unnamed.SampleSpec
import unnamed.StorageInfo
import unnamed.StorageState
import unnamed.VideoDownloadEngine
import java.io.File
import java.util.Locale

class VideoDownloaderModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext),
  DownloadListener2 {

  init {
    // Assigning the engine's listener and hook replaces any earlier ones, so the most recently
    // built module receives every callback and storage-changed event.
    VideoDownloadEngine.listener = this
    VideoDownloadEngine.lifecycleHook = { emit("SeeClapStorageChanged", Arguments.createMap()) }
    // Starts with a limit of one download at a time. JS can raise it later. This call also runs
    // pump, before the engine's init below has finished.
    setMaxConcurrent(1)
    // Engine init runs off the bridge thread so construction does not block. Calls that arrive
    // before it finishes can still find appContext unset.
    Thread { VideoDownloadEngine.INSTANCE.init(reactContext.applicationContext) }.start()
  }

  override fun getName(): String = "VideoDownloader"

  /**
   * Empty on purpose: the JS event emitter calls addListener and removeListeners on the native
   * module, but events go out through the device emitter and need no registry here.
   */
  @ReactMethod
  fun addListener(eventName: String) {}

  @ReactMethod
  fun removeListeners(count: Int?) {}

  private fun emit(event: String, params: WritableMap) {
    // Events are dropped while no React instance is active. The records still hold the state, so
    // getAllTasks can rebuild the view afterwards.
    if (!reactContext.hasActiveReactInstance()) return
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(event, params)
  }

  /**
   * Longs go out as doubles because the bridge map has no long type; counts above 2^53 would lose
   * precision. A null generation leaves the key out instead of sending null.
   */
  override fun onState(key: String, state: String, bytesWritten: Long, contentLength: Long, generation: String?) {
    val p = Arguments.createMap()
    p.putString("key", key)
    if (generation != null) p.putString("generation", generation)
    p.putString("state", state)
    p.putDouble("bytesWritten", bytesWritten.toDouble())
    p.putDouble("contentLength", contentLength.toDouble())
    emit("VideoDownloaderState", p)
  }

  override fun onProgress(key: String, bytesWritten: Long, contentLength: Long, percent: Double, bps: Double, generation: String?) {
    val p = Arguments.createMap()
    p.putString("key", key)
    if (generation != null) p.putString("generation", generation)
    p.putDouble("bytesWritten", bytesWritten.toDouble())
    p.putDouble("contentLength", contentLength.toDouble())
    p.putDouble("percent", percent)
    p.putDouble("bps", bps)
    emit("VideoDownloaderProgress", p)
  }

  /**
   * The resumable flag and contentLength are forwarded exactly as the engine reports them, so JS
   * can decide between retrying and restarting.
   */
  override fun onError(key: String, code: String, message: String, resumable: Boolean, generation: String?, contentLength: Long) {
    val p = Arguments.createMap()
    p.putString("key", key)
    if (generation != null) p.putString("generation", generation)
    p.putString("code", code)
    p.putString("message", message)
    p.putBoolean("resumable", resumable)
    p.putDouble("contentLength", contentLength.toDouble())
    emit("VideoDownloaderError", p)
  }

  override fun onComplete(key: String, filePath: String, bytesWritten: Long, generation: String?, sample: String?) {
    val p = Arguments.createMap()
    p.putString("key", key)
    if (generation != null) p.putString("generation", generation)
    p.putString("filePath", filePath)
    p.putDouble("bytesWritten", bytesWritten.toDouble())
    // The sample key appears only when the engine supplies one, so JS must treat it as optional.
    if (sample != null) p.putString("sample", sample)
    emit("VideoDownloaderComplete", p)
  }

  @ReactMethod
  fun enqueue(params: ReadableMap, promise: Promise) {
    // Each required string that comes back null rejects with INVALID_PARAMS and returns before any
    // engine state is touched.
    val key = params.getString("key") ?: return promise.reject("INVALID_PARAMS", "Missing key")
    val url = params.getString("url") ?: return promise.reject("INVALID_PARAMS", "Missing url")
    val destPath = params.getString("destPath") ?: return promise.reject("INVALID_PARAMS", "Missing destPath")
    val title = params.getString("title")
    // Only header entries whose string value is non-null are copied. An absent headers map gives
    // an empty map, not null.
    val headers: HashMap<String, String> = hashMapOf()
    val headersMap = params.getMap("headers")
    if (headersMap != null) {
      val iterator = headersMap.keySetIterator()
      while (iterator.hasNextKey()) {
        val entry = iterator.nextKey()
        headersMap.getString(entry)?.let { headers[entry] = it }
      }
    }
    // fresh counts only when the key is present, not null and true; a missing key or a null value
    // both mean false.
    val fresh = params.hasKey("fresh") && !params.isNull("fresh") && params.getBoolean("fresh")
    val generation = if (params.hasKey("generation")) params.getString("generation") else null

    // The labelled block lets the completed-file shortcut leave the lock early and still reach the
    // resolve below.
    kotlin.run l1@{
      synchronized(VideoDownloadEngine.INSTANCE) {
        Log.i("VideoDownloader", "⬇️ enqueue reçu key=$key")
        // With fresh, any existing record is first handed to removeTask. The lookup on the next
        // line then works from whatever record remains.
        if (fresh && VideoDownloadEngine.records[key] != null) VideoDownloadEngine.INSTANCE.removeTask(key)
        val existing = VideoDownloadEngine.records[key]
        if (existing != null) {
          // Shortcut for a finished download already at the same destination. If the file still
          // exists, only the generation changes, the record is persisted, and onComplete is
          // replayed so JS gets a completion event for the new generation without downloading
          // again.
          if (existing.state == "completed" && existing.destPath == destPath) {
            // MediaSources is used once the engine has a context; before that, only plain file
            // paths can be checked.
            val exists = VideoDownloadEngine.appContext?.let { MediaSources.existence(it, existing.destPath) == StorageState.PRESENT } ?: File(existing.destPath).exists()
            if (exists) {
              existing.generation = generation
              VideoDownloadEngine.INSTANCE.persistRecord(key, true)
              VideoDownloadEngine.listener?.onComplete(existing.key, existing.destPath, existing.bytesWritten, existing.generation, existing.contentSample)
              return@l1
            }
          }
          // In every other case the record is reused: url, headers and generation always take the
          // new values.
          existing.generation = generation
          existing.url = url
          existing.headers = headers
          // A new destination voids the progress and proof fields, which describe the old file.
          // For example, moving from a.mp4 to b.mp4 resets bytesWritten to 0. Keeping the same
          // path keeps them.
          if (existing.destPath != destPath) {
            existing.proofLength = 0L
            existing.validator = null
            existing.proofHead = null; existing.proofTail = null
            existing.contentSample = null
            existing.bytesWritten = 0L
          }
          existing.destPath = destPath
          if (title != null) existing.title = title
          // Only failed, paused or completed tasks go back to queued with netRetries reset. A
          // queued or downloading task keeps its state, so enqueueing a running download just
          // updates its fields.
          if (existing.state == "failed" || existing.state == "paused" || existing.state == "completed") {
            existing.state = "queued"; existing.netRetries = 0
          }
          existing.errorCode = null
          existing.errorMessage = null
          existing.updatedAt = System.currentTimeMillis()
          // Any nextAttemptAt entry and the auxiliary state for this key are cleared, so earlier
          // scheduling does not carry over to the renewed request.
          VideoDownloadEngine.nextAttemptAt.remove(key)
          VideoDownloadEngine.clearAuxiliaryState(key)
          VideoDownloadEngine.INSTANCE.persistRecord(key, true)
          VideoDownloadEngine.notifyState(existing)
        } else {
          val now = System.currentTimeMillis()
          // A new task starts queued with zero counters and with both timestamps set to now. The
          // arguments are positional, so their order must match the DownloadTask constructor.
          val task = DownloadTask(
            key, url, destPath, headers, title, "queued",
            0L, 0L, null, null, 0, now, now, generation,
            false, null, 0L, null, null, null
          )
          VideoDownloadEngine.records[key] = task
          VideoDownloadEngine.clearAuxiliaryState(key)
          VideoDownloadEngine.INSTANCE.persistRecord(key, true)
          VideoDownloadEngine.notifyState(task)
        }
        // pump runs for both the updated and the new record. The completed shortcut skips it
        // because it returns before this line.
        VideoDownloadEngine.INSTANCE.pump()
      }
    }
    // Resolves once the request is recorded, not when the download ends; the outcome arrives only
    // through events.
    return promise.resolve(null)
  }

  @ReactMethod
  fun pause(key: String, promise: Promise) {
    synchronized(VideoDownloadEngine.INSTANCE) {
      val task = VideoDownloadEngine.records[key]
      // Completed and failed tasks are left alone. A queued task can be paused, which keeps pump
      // from starting it.
      if (task != null && task.state != "completed" && task.state != "failed") {
        task.state = "paused"
        task.updatedAt = System.currentTimeMillis()
        VideoDownloadEngine.nextAttemptAt.remove(key)
        VideoDownloadEngine.INSTANCE.persistRecord(key, true)
        VideoDownloadEngine.notifyState(task)
        // The network call is cancelled only when the started task is this very record object. If
        // the record was replaced, the call in flight is not touched.
        if (VideoDownloadEngine.startedTasks[key] === task) VideoDownloadEngine.calls[key]?.cancel()
        // pump lets another queued task take the freed slot. stopIfIdle then runs after that
        // chance to restart.
        VideoDownloadEngine.INSTANCE.pump()
        VideoDownloadEngine.stopIfIdle()
      }
    }
    return promise.resolve(null)
  }

  @ReactMethod
  fun resume(key: String, promise: Promise) {
    synchronized(VideoDownloadEngine.INSTANCE) {
      val task = VideoDownloadEngine.records[key]
      // Only paused tasks resume. A failed task must be sent through enqueue again.
      if (task != null && task.state == "paused") {
        task.state = "queued"
        task.updatedAt = System.currentTimeMillis()
        VideoDownloadEngine.INSTANCE.persistRecord(key, true)
        VideoDownloadEngine.notifyState(task)
        VideoDownloadEngine.INSTANCE.pump()
      }
    }
    return promise.resolve(null)
  }

  @ReactMethod
  fun resumeAll(promise: Promise) {
    synchronized(VideoDownloadEngine.INSTANCE) {
      // The suspension flag is cleared before pump, so pump can start queued work again.
      VideoDownloadEngine.pumpSuspended = false
      VideoDownloadEngine.INSTANCE.pump()
    }
    return promise.resolve(null)
  }

  @ReactMethod
  fun suspendAll(promise: Promise) {
    synchronized(VideoDownloadEngine.INSTANCE) {
      // The flag is set first so that no new downloads start. Each task that is still the current
      // record and downloading goes back to queued, not paused, so resumeAll picks it up again;
      // its call is then cancelled.
      VideoDownloadEngine.pumpSuspended = true
      for ((key, task) in VideoDownloadEngine.startedTasks) {
        if (VideoDownloadEngine.records[key] !== task || task.state != "downloading") continue
        task.state = "queued"
        VideoDownloadEngine.INSTANCE.persistRecord(key, true)
        VideoDownloadEngine.notifyState(task)
        VideoDownloadEngine.calls[key]?.cancel()
      }
    }
    return promise.resolve(null)
  }

  @ReactMethod
  fun cancel(key: String, removeFile: Boolean, promise: Promise) {
    // Resolves with whatever deleteTask returns. No lock is taken in this method itself.
    return promise.resolve(VideoDownloadEngine.INSTANCE.deleteTask(key, removeFile))
  }

  @ReactMethod
  fun detach(key: String, generation: String?, promise: Promise) {
    Thread {
      val detached = synchronized(VideoDownloadEngine.INSTANCE) {
        val task = VideoDownloadEngine.records[key]
        if (task != null) {
          // A task that already belongs to another generation is left in place
          if (generation != null && task.generation != generation) true else VideoDownloadEngine.INSTANCE.removeTask(key)
        } else {
          // With no record in memory, deleteRecord still runs for the key, and its result becomes
          // the promise value.
          VideoDownloadEngine.deleteRecord(key)
        }
      }
      promise.resolve(detached)
    }.start()
  }

  @ReactMethod
  fun relocate(key: String, destPath: String, sample: String?, promise: Promise) {
    Thread {
      val context = reactApplicationContext
      var relocated = false
      kotlin.run l1@{
        if (MediaSources.isContentUri(destPath) && MediaSources.isAccessible(context, destPath) ||
          !destPath.startsWith("content://") && MediaSources.isAllowed(context, destPath)
        ) {
          synchronized(VideoDownloadEngine.INSTANCE) {
            val task = VideoDownloadEngine.records[key]
            // A key with no record still counts as relocated, while a record that is not completed
            // returns false without changes.
            if (task != null) {
              if (task.state != "completed") return@l1
              val previousPath = task.destPath
              val previousSample = task.contentSample
              task.destPath = destPath
              task.contentSample = sample
              task.updatedAt = System.currentTimeMillis()
              if (!VideoDownloadEngine.saveRecord(key)) {
                // Roll back when the new location could not be saved
                task.destPath = previousPath
                task.contentSample = previousSample
                return@l1
              }
            }
          }
          // Reached only when the path checks passed and either there was no record or the new
          // location was saved.
          relocated = true
        }
      }
      promise.resolve(relocated)
    }.start()
  }

  @ReactMethod
  fun getAllTasks(promise: Promise) {
    val arr = Arguments.createArray()
    // The snapshot is taken under the lock. The bridge maps are built after the lock is released,
    // so JS conversion does not hold up the engine.
    val copiedTasks = synchronized(VideoDownloadEngine.INSTANCE) {
      VideoDownloadEngine.records.values.map {
        DownloadTask.copyWithHeaders(it, MapUtils.copyOf(it.headers) as Map<String, String>)
      }
    }
    for (task in copiedTasks) {
      val m = Arguments.createMap()
      m.putString("key", task.key)
      task.generation?.let { m.putString("generation", it) }
      m.putString("state", task.state)
      m.putDouble("bytesWritten", task.bytesWritten.toDouble())
      m.putDouble("contentLength", task.contentLength.toDouble())
      m.putString("filePath", task.destPath)
      // Tasks whose url is still the pending placeholder are flagged requiresFreshRoute so JS can
      // tell them apart.
      if (task.url == "seeclap-device:pending") {
        m.putBoolean("requiresFreshRoute", true)
      }
      task.contentSample?.let { m.putString("sample", it) }
      // errorCode and errorMessage are always present as keys, set to null when absent. Generation
      // and sample are left out instead.
      task.errorCode?.let { m.putString("errorCode", it) } ?: m.putNull("errorCode")
      task.errorMessage?.let { m.putString("errorMessage", it) } ?: m.putNull("errorMessage")
      arr.pushMap(m)
    }
    return promise.resolve(arr)
  }

  @ReactMethod
  fun cancelAll(promise: Promise) {
    // Keys are collected under the lock, and deletion happens after it is released, one key at a
    // time, removing files. Completed downloads are kept.
    val keys = synchronized(VideoDownloadEngine.INSTANCE) {
      VideoDownloadEngine.records.values.filter { it.state != "completed" }.map { it.key }
    }
    for (k in keys) VideoDownloadEngine.INSTANCE.deleteTask(k, true)
    return promise.resolve(null)
  }

  @ReactMethod
  fun setMaxConcurrent(n: Int) {
    synchronized(VideoDownloadEngine.INSTANCE) {
      // Values below 1 are raised to 1: setMaxConcurrent(0) and setMaxConcurrent(-3) both give 1.
      // pump then applies the new limit at once.
      VideoDownloadEngine.maxConcurrent = maxOf(1, n)
      VideoDownloadEngine.INSTANCE.pump()
    }
  }

  @ReactMethod
  fun getDownloadsDirectory(promise: Promise) {
    val dir = File(reactApplicationContext.filesDir, "downloads")
    // The directory sits under the app's internal files dir and is created on demand; the mkdirs
    // result is not checked.
    if (!dir.exists()) dir.mkdirs()
    promise.resolve(dir.absolutePath)
  }

  @ReactMethod
  fun fileInfo(path: String, promise: Promise) {
    Thread {
      try {
        val context = reactApplicationContext
        // Plain paths, meaning not a content URI and with no volume name, are answered straight
        // from File with no provider queries.
        if (!MediaSources.isContentUri(path) && MediaSources.volumeName(path) == null) {
          val file = File(path)
          val info = Arguments.createMap()
          info.putBoolean("exists", file.exists())
          info.putDouble("size", if (file.exists() && file.isFile) file.length().toDouble() else 0.0)
          info.putBoolean("isDirectory", file.isDirectory)
          info.putDouble("modified", if (file.exists()) file.lastModified().toDouble() else 0.0)
          promise.resolve(info)
          return@Thread
        }
        // An unreadable external-storage document inside its granted tree means the grant was revoked
        val revoked = try {
          // Only content URIs that are not currently allowed are tested. A document from the
          // external storage provider counts as revoked when it has no tree id or when
          // MediaSources matches its tree and document ids. Any exception counts as not revoked.
          if (path.startsWith("content://") && !MediaSources.isAllowed(context, path)) {
            val uri = Uri.parse(path)
            if (uri.authority == "com.android.externalstorage.documents" && DocumentsContract.isDocumentUri(context, uri)) {
              val treeId = try {
                DocumentsContract.getTreeDocumentId(uri)
              } catch (e: Exception) {
                null
              }
              treeId == null || MediaSources.isSeeClapPath(treeId, DocumentsContract.getDocumentId(uri))
            } else {
              false
            }
          } else {
            false
          }
        } catch (e: Exception) {
          false
        }
        if (revoked) {
          promise.reject("ACCESS_REVOKED", "Access to this file was revoked")
          return@Thread
        }
        // A content URI that is not allowed is treated as unreachable without a query, which
        // rejects with STORAGE_UNAVAILABLE.
        val status = if (path.startsWith("content://") && !MediaSources.isAllowed(context, path)) {
          StorageInfo(StorageState.UNREACHABLE, false, -1L)
        } else {
          MediaSources.storageInfo(context, path)
        }
        if (status.status == StorageState.UNREACHABLE) {
          promise.reject("STORAGE_UNAVAILABLE", "The drive of this file is not connected")
          return@Thread
        }
        val exists = status.status == StorageState.PRESENT
        val info = Arguments.createMap()
        info.putBoolean("exists", exists)
        // A size of -1 means unknown: size is then reported as 0 and sizeKnown as false.
        info.putDouble("size", if (exists && status.size >= 0L) status.size.toDouble() else 0.0)
        info.putBoolean("sizeKnown", exists && status.size >= 0L)
        info.putBoolean("isDirectory", exists && status.directory)
        // The modified time is looked up only for existing non-directories. Any failed query
        // leaves it at 0.
        val modified = if (exists && !status.directory) {
          var lastModified = 0L
          try {
            if (path.startsWith("content://")) {
              val uri = Uri.parse(path)
              val document = try {
                MediaSources.queryDocumentInfo(context, uri)
              } catch (e: Exception) {
                null
              }
              if (document != null) lastModified = document.lastModified
            } else {
              lastModified = File(path).lastModified()
            }
          } catch (e: Exception) {
          }
          lastModified.toDouble()
        } else {
          0.0
        }
        info.putDouble("modified", modified)
        promise.resolve(info)
      } catch (e: Exception) {
        // Any other exception on this path rejects with FILE_ERROR and the exception's message.
        promise.reject("FILE_ERROR", e.message, e)
      }
    }.start()
  }

  @ReactMethod
  fun contentSample(path: String, promise: Promise) {
    Thread {
      val context = reactApplicationContext
      // Content URIs must pass isAllowed and other paths isAccessible. A path that fails resolves
      // null instead of a hash.
      val readable = if (MediaSources.isContentUri(path)) {
        MediaSources.isAllowed(context, path)
      } else {
        MediaSources.isAccessible(context, path)
      }
      promise.resolve(if (readable) MediaSources.contentHash(context, path) else null)
    }.start()
  }

  @ReactMethod
  fun mkdir(path: String, promise: Promise) {
    Thread {
      try {
        val dir = File(path)
        // Resolves true even when mkdirs returns false. Only an exception rejects.
        if (!dir.exists()) dir.mkdirs()
        promise.resolve(true)
      } catch (e: Exception) {
        promise.reject("MKDIR_ERROR", e.message, e)
      }
    }.start()
  }

  @ReactMethod
  fun deleteFile(path: String, promise: Promise) {
    Thread {
      try {
        // For content URIs the result is true only when the URI is accessible and the delete
        // succeeds.
        if (MediaSources.isContentUri(path)) {
          val context = reactApplicationContext
          promise.resolve(MediaSources.isAccessible(context, path) && MediaSources.deleteFile(context, path))
          return@Thread
        }
        val file = File(path)
        // A missing file on an unreachable volume resolves false, so a disconnected drive is not
        // reported as deleted. A missing file on a reachable volume resolves true.
        if (!file.exists() && MediaSources.existence(reactApplicationContext, path) == StorageState.UNREACHABLE) {
          promise.resolve(false)
          return@Thread
        }
        var deleted = true
        if (file.exists()) {
          // Directories are removed with all their contents.
          deleted = if (file.isDirectory) file.deleteRecursively() else file.delete()
        }
        promise.resolve(deleted)
      } catch (e: Exception) {
        promise.reject("DELETE_ERROR", e.message, e)
      }
    }.start()
  }

  @ReactMethod
  fun deleteOwnedFile(path: String, expectedSize: Double, sample: String?, partial: ReadableMap?, promise: Promise) {
    Thread {
      val outcome = try {
        // expectedSize is truncated to a Long. The optional partial map becomes a SampleSpec built
        // from its length, head and tail.
        MediaSources.deleteVerified(
          reactApplicationContext, path, expectedSize.toLong(), sample,
          partial?.let { SampleSpec(it.getDouble("length").toLong(), it.getString("head"), it.getString("tail")) }
        )
      } catch (e: Exception) {
        // Any exception during verification counts as a refusal, so nothing is reported as
        // deleted.
        OwnedFileResult.REFUSED
      }
      // The outcome is sent as its lowercased enum name, for example REFUSED becomes "refused".
      // Locale.ROOT keeps the result the same on every device locale.
      promise.resolve(outcome.name.lowercase(Locale.ROOT))
    }.start()
  }

  @ReactMethod
  fun listDir(path: String, promise: Promise) {
    Thread {
      try {
        val dir = File(path)
        // A missing path, a non-directory, or a null listFiles result all resolve an empty array.
        // Entries keep the order listFiles gives.
        if (dir.exists() && dir.isDirectory) {
          val entries = Arguments.createArray()
          val files = dir.listFiles()
          if (files != null) {
            for (child in files) {
              val entry = Arguments.createMap()
              entry.putString("name", child.name)
              entry.putString("path", child.absolutePath)
              entry.putBoolean("isDirectory", child.isDirectory)
              entry.putDouble("size", if (child.isFile) child.length().toDouble() else 0.0)
              entries.pushMap(entry)
            }
          }
          promise.resolve(entries)
          return@Thread
        }
        promise.resolve(Arguments.createArray())
      } catch (e: Exception) {
        promise.reject("LISTDIR_ERROR", e.message, e)
      }
    }.start()
  }

  companion object {
    /**
     * The engine's lifecycle hook as a no-argument block (ProviderFactory3 kind 6): tells JS that
     * the stored downloads changed, as the hook set in init does.
     */
    @JvmStatic
    fun checkStoredFiles(module: VideoDownloaderModule): Any {
      module.emit("SeeClapStorageChanged", Arguments.createMap())
      // Unit is returned boxed because the signature promises Any.
      return Unit
    }

    /**
     * Moves the completed download key to destPath with its content sample, as relocate does (the
     * merged DispatchRunnable4's last case).
     */
    @JvmStatic
    fun handleRequest(module: VideoDownloaderModule, destPath: String, promise: Promise, key: String, sample: String?) =
      module.relocate(key, destPath, sample, promise)
  }
}
