/*
 * A React Native module that copies picked videos into app storage, shares them, saves JSON files,
 * lists a file's audio and subtitle tracks with LibVLC, and writes a JPEG thumbnail. Work runs on
 * three single-thread executors: one for copies and export preparation, one for manifest writes,
 * and one for analysis, so each kind of work runs in submission order. A copy is tracked by its
 * job id from the moment it is accepted until it finishes. Cancelling adds the id to a second set,
 * which the copy polls, and progress reaches JavaScript as device events. Failures reject the
 * promise with short code strings.
 */
package com.norverix.seeclap.mediafiles

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.AtomicFile
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.interfaces.IMedia
import unnamed.Errors
import unnamed.FileImporter
import unnamed.MediaSources.hasReadPermission as canAccessMedia
import unnamed.MediaSources.isContentUri
import unnamed.MediaSources.openDescriptor as openMediaDescriptor

class MediaFilesModule(private val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    /**
     * Copies and export preparation share this queue, so an export waits behind any copy still
     * running.
     */
    private val queue = Executors.newSingleThreadExecutor()
    private val manifestQueue = Executors.newSingleThreadExecutor()
    /**
     * LibVLC probes, info.json writes and frame extraction run one at a time here.
     */
    private val analysisQueue = Executors.newSingleThreadExecutor()
    /**
     * Ids of copies that were accepted but are not finished; both sets are concurrent because the
     * bridge thread and the queue thread touch them.
     */
    private val jobs = ConcurrentHashMap.newKeySet<String>()
    private val cancelled = ConcurrentHashMap.newKeySet<String>()
    /**
     * Relative paths passed to the methods below are handed to this importer, which is given the
     * ImportedVideos folder under the app's files directory.
     */
    private val core = FileImporter(File(context.filesDir, "ImportedVideos"))

    override fun getName(): String = NAME

    /**
     * Every known job is flagged as cancelled before shutdown, so the copy that is running and any
     * copy still queued stop at their next poll; shutdown still runs tasks already submitted but
     * refuses new ones.
     */
    override fun invalidate() {
        cancelled.addAll(jobs)
        queue.shutdown()
        manifestQueue.shutdown()
        analysisQueue.shutdown()
        super.invalidate()
    }

    // Only short "import_" messages are passed on as error codes.
    private fun code(error: Exception): String =
        error.message
            ?.takeIf { it.startsWith("import_") && it.length < 40 }
            ?: "import_copy_failed"

    @ReactMethod
    fun copyFile(job: String, source: String, relative: String, expectedBytes: Double, promise: Promise) {
        try {
            // The job id must parse as a UUID. The size check below accepts 2048.0 but not 2048.5,
            // because 2048.5 converts to the Long 2048.
            UUID.fromString(job)
            // The size must be a whole number that JavaScript can represent exactly.
            require(
                expectedBytes.isFinite() &&
                    expectedBytes >= -1 &&
                    expectedBytes == expectedBytes.toLong().toDouble() &&
                    expectedBytes <= 9_007_199_254_740_991.0
            ) { "import_invalid_source" }
            val uri = Uri.parse(source)
            // A path such as "/sdcard/a.mp4" has no scheme and passes only through the
            // leading-slash test.
            require(uri.scheme == "content" || uri.scheme == "file" || source.startsWith("/")) {
                "import_invalid_source"
            }
            // A second copy with an id that is still in use is refused. The id is added before the
            // task is queued, so a cancel that arrives while the copy waits is still seen.
            check(jobs.add(job)) { "import_busy" }
            // The outer catch covers only validation; errors inside the task reject from the queue
            // thread.
            queue.execute {
                try {
                    // The source is opened lazily inside the importer, which polls for
                    // cancellation and reports byte counts; the returned size resolves the promise
                    // as a double.
                    val size = core.importStream(
                        { openSource(source, uri) },
                        relative,
                        expectedBytes.toLong(),
                        { isCancelled(job) },
                    ) { bytes -> reportCopyProgress(job, bytes) }
                    promise.resolve(size.toDouble())
                } catch (error: Exception) {
                    val message = code(error)
                    promise.reject(message, message, error)
                } finally {
                    jobs.remove(job)
                    cancelled.remove(job)
                }
            }
        } catch (error: Exception) {
            val message = code(error)
            promise.reject(message, message, error)
        }
    }

    @ReactMethod
    fun cancel(job: String) {
        // Unknown or finished ids are ignored, so a cancel sent before copyFile registers the job
        // has no effect.
        if (jobs.contains(job)) cancelled.add(job)
    }

    @ReactMethod
    fun exportFile(relative: String, promise: Promise) {
        queue.execute {
            try {
                val source = core.resolveFile(relative)
                // The resolved path must be an existing regular file, or the export is rejected.
                if (!source.isFile) throw IllegalStateException("import_invalid_path")
                // The authority must match a FileProvider declared for the app, and getUriForFile
                // throws if the file lies outside that provider's configured paths.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".personalvideos",
                    source,
                )
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(source.extension)
                        ?: "video/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Setting the ClipData lets the read grant flag cover the stream URI for the
                    // app that receives it.
                    clipData = ClipData.newRawUri("video", uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // startActivity runs on the UI thread, so the promise is settled there; the outer
                // catch covers only the preparation above.
                UiThreadUtil.runOnUiThread {
                    try {
                        val activity = context.currentActivity
                            ?: throw IllegalStateException("import_export_failed")
                        activity.startActivity(Intent.createChooser(intent, null))
                        promise.resolve(null)
                    } catch (error: Exception) {
                        promise.reject("import_export_failed", "import_export_failed", error)
                    }
                }
            } catch (error: Exception) {
                promise.reject("import_export_failed", "import_export_failed", error)
            }
        }
    }

    @ReactMethod
    fun writeManifest(relative: String, json: String, promise: Promise) {
        // Manifest writes have their own queue, so a long copy does not delay them, and writes
        // land in the order they were called.
        manifestQueue.execute {
            try {
                core.writeManifest(relative, json)
                promise.resolve(null)
            } catch (error: Exception) {
                promise.reject("import_save_failed", "import_save_failed", error)
            }
        }
    }

    @ReactMethod
    fun inspectMedia(path: String, promise: Promise) {
        analysisQueue.execute {
            probeMedia(path, promise)
        }
    }

    @ReactMethod
    fun writeOfflineInfo(path: String, json: String, promise: Promise) {
        analysisQueue.execute {
            try {
                // Canonicalising resolves ".." and symlinks before the prefix test, so
                // "…/ImportedVideos/a/../../x/.seeclap/info.json" ends up outside both folders and
                // is refused.
                val destination = File(path).canonicalFile
                val root = context.filesDir.canonicalPath
                // Only info.json files inside the app's video folders may be written.
                require(
                    json.toByteArray().size <= 128 * 1024 &&
                        listOf("ImportedVideos", "downloads").any {
                            // The trailing slash stops a sibling such as "downloadsOld" from
                            // matching. The JSON may be at most 131072 UTF-8 bytes, and a failed
                            // require rejects with offline_save_failed.
                            destination.path.startsWith("$root/$it/")
                        } && destination.path.endsWith(".seeclap/info.json")
                )
                // AtomicFile keeps the previous info.json until finishWrite succeeds; failWrite
                // drops the partial write.
                val output = AtomicFile(destination)
                val stream = output.startWrite()
                try {
                    stream.write(json.toByteArray())
                    output.finishWrite(stream)
                } catch (error: Exception) {
                    output.failWrite(stream)
                    throw error
                }
                promise.resolve(null)
            } catch (error: Exception) {
                promise.reject("offline_save_failed", "Could not save media information", error)
            }
        }
    }

    /**
     * Content URIs are read through a file descriptor and other paths as canonical files. Parsing
     * is local only, and at most 128 tracks are examined, of which only audio and subtitle tracks
     * are listed. The result is a JSON string holding the duration in microseconds and the tracks.
     */
    private fun probeMedia(filePath: String, promise: Promise) {
        var libvlc: LibVLC? = null
        var media: Media? = null
        var descriptor: ParcelFileDescriptor? = null
        try {
            val source = isContentUri(filePath)
            // A failed access check rejects with offline_tracks_failed before LibVLC is created.
            require(canAccessMedia(context, filePath))
            // These options turn off video output, audio output and network lookups of metadata.
            libvlc = LibVLC(
                context,
                arrayListOf("--no-video", "--no-audio", "--no-metadata-network-access"),
            )
            media = if (source) {
                // The descriptor is kept so it can be closed after the media has been released.
                descriptor = openMediaDescriptor(context, filePath)
                    ?: throw FileNotFoundException(filePath)
                Media(libvlc, descriptor.fileDescriptor)
            } else {
                Media(libvlc, Uri.fromFile(File(filePath).canonicalFile))
            }
            // The listener is set before parseAsync so a ParsedChanged event that fires at once is
            // not missed.
            val parsed = CountDownLatch(1)
            media.setEventListener { event ->
                if (event.type == IMedia.Event.ParsedChanged) parsed.countDown()
            }
            check(media.parseAsync(IMedia.Parse.ParseLocal, 15_000))
            // The wait allows one second beyond the 15 s parse timeout, and isParsed must also
            // hold.
            check(parsed.await(16, TimeUnit.SECONDS) && media.isParsed)
            val tracks = JSONArray()
            // Video tracks and any other types skip through continue in the when below.
            for (index in 0 until media.trackCount.coerceAtMost(128)) {
                val track = media.getTrack(index) ?: continue
                val kind = when (track.type) {
                    IMedia.Track.Type.Audio -> "audio"
                    IMedia.Track.Type.Text -> "subtitle"
                    else -> continue
                }
                tracks.put(JSONObject().apply {
                    // The track's own id is stored, not the loop index.
                    put("index", track.id)
                    put("kind", kind)
                    put("codec", track.codec ?: "")
                    put("language", track.language ?: "")
                    put("title", track.description ?: "")
                    if (track is IMedia.AudioTrack) {
                        put("channels", track.channels)
                        put("sampleRate", track.rate)
                    }
                })
            }
            // A duration of 90_500 ms becomes 90_500_000 µs; a negative or unknown duration
            // becomes 0.
            promise.resolve(
                JSONObject()
                    .put("durationUs", media.duration.coerceAtLeast(0) * 1000L)
                    .put("tracks", tracks)
                    .toString()
            )
        } catch (error: Exception) {
            promise.reject("offline_tracks_failed", "Could not inspect this file", error)
        } finally {
            // The listener is cleared and the media released before LibVLC, and the descriptor is
            // closed last, with close errors ignored.
            media?.run { setEventListener(null); release() }
            libvlc?.release()
            try {
                descriptor?.close()
            } catch (ignored: Exception) {
            }
        }
    }

    @ReactMethod
    fun extractFrame(relative: String, frame: String, promise: Promise) {
        // With no source given, the frame is read from the imported file itself.
        extractFrameReading(relative, frame, null, promise)
    }

    @ReactMethod
    fun extractFrameFromSource(
        relative: String,
        frame: String,
        source: String,
        promise: Promise,
    ) {
        // The frame is read from source, but the thumbnail is still stored under the path derived
        // from relative.
        extractFrameReading(relative, frame, source, promise)
    }

    private fun extractFrameReading(
        videoPath: String,
        instanceId: String,
        originalSource: String?,
        promise: Promise,
    ) {
        analysisQueue.execute {
            val retriever = MediaMetadataRetriever()
            try {
                val video = core.resolveFile(videoPath)
                // Both paths are resolved before anything is read, so an invalid destination fails
                // first.
                val destination = core.resolveDirectory(instanceId, videoPath)
                if (originalSource != null) {
                    require(canAccessMedia(context, originalSource)) { "import_invalid_source" }
                    if (originalSource.startsWith("content://")) {
                        retriever.setDataSource(
                            context,
                            Uri.parse(originalSource),
                        )
                    } else {
                        retriever.setDataSource(originalSource)
                    }
                } else {
                    // The imported file has to exist only when there is no other source.
                    if (!video.isFile) throw IllegalArgumentException("import_invalid_path")
                    retriever.setDataSource(video.path)
                }
                // A missing, non-numeric or negative duration becomes 0, which picks the 1 s
                // fallback below.
                val durationMs = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull()
                    ?.takeIf { it >= 0 } ?: 0L
                // Examples: a 1.2 s clip gives max(0.6, 0.12) = 0.6 s; 60 s gives max(1, 6) = 6 s;
                // 600 s gives min(30, 60) = 30 s.
                val seconds = durationMs / 1_000.0
                // A tenth of the way in, at least 1 s (or half a short clip), at most 30 s.
                val frameSeconds = if (seconds > 0) {
                    min(
                        30.0,
                        max(min(1.0, seconds / 2.0), seconds / 10.0),
                    )
                } else 1.0
                val timeUs = (frameSeconds * 1_000_000.0).toLong()
                // From API 27 the frame closest to the time is used; older versions take the
                // nearest sync frame.
                val frame = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)
                } else {
                    @Suppress("DEPRECATION")
                    retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                }) ?: throw IllegalStateException("offline_frame_failed")
                // The longest side is capped at 640: 1920×1080 scales by about 0.333 to 640×360,
                // while smaller frames keep their size.
                val scale = min(
                    1f,
                    640f /
                        max(frame.width, frame.height),
                )
                val result = if (scale < 1f) {
                    Bitmap.createScaledBitmap(
                        frame,
                        (frame.width * scale).toInt().coerceAtLeast(1),
                        (frame.height * scale).toInt().coerceAtLeast(1),
                        true,
                    )
                } else frame
                val output = AtomicFile(destination)
                val stream = output.startWrite()
                try {
                    // JPEG quality is 72. If compress returns false, check throws, which triggers
                    // failWrite.
                    check(result.compress(Bitmap.CompressFormat.JPEG, 72, stream)) {
                        "offline_frame_failed"
                    }
                    output.finishWrite(stream)
                } catch (error: Exception) {
                    output.failWrite(stream)
                    throw error
                } finally {
                    // Both bitmaps are recycled whether or not the write succeeded; the identity
                    // test avoids recycling the same bitmap twice when it was not scaled.
                    if (result !== frame) result.recycle()
                    frame.recycle()
                }
                // JavaScript gets back the duration in ms, which is 0 when it was unknown.
                promise.resolve(Arguments.createMap().apply {
                    putDouble("durationMs", durationMs.toDouble())
                })
            } catch (error: Exception) {
                promise.reject("offline_frame_failed", "Could not read a frame of this video", error)
            } finally {
                try {
                    // Release errors are swallowed so they cannot replace the promise's outcome.
                    retriever.release()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Absolute paths are opened directly, while content: and file: URIs go through the content
     * resolver; a null stream is reported as import_invalid_source.
     */
    private fun openSource(source: String, uri: Uri): InputStream =
        if (source.startsWith("/")) {
            FileInputStream(File(source))
        } else {
            context.contentResolver.openInputStream(uri)
                ?: Errors.report("import_invalid_source")
        }

    private fun isCancelled(id: String): Boolean = cancelled.contains(id)

    /**
     * Progress events are dropped while no React instance is active; the byte count is sent as a
     * double.
     */
    private fun reportCopyProgress(id: String, bytes: Long) {
        val payload = Arguments.createMap().apply {
            putString("id", id)
            putDouble("bytes", bytes.toDouble())
        }
        if (context.hasActiveReactInstance()) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(PROGRESS_EVENT, payload)
        }
    }

    /**
     * NativeEventEmitter on the JavaScript side calls addListener and removeListeners; both are
     * no-ops here because events are emitted regardless.
     */
    @Suppress("UNUSED_PARAMETER")
    @ReactMethod
    fun addListener(name: String) = Unit
    @Suppress("UNUSED_PARAMETER")
    @ReactMethod
    fun removeListeners(count: Double) = Unit

    /**
     * Static entry points that forward to the instance members of the given module.
     */
    companion object {
        const val NAME = "SeeClapMediaFiles"
        private const val PROGRESS_EVENT = "PersonalFileProgress"

        // Opens a copy job's source for module (the merged TaskRunner case 6).
        @JvmStatic
        fun openSource(source: String, module: MediaFilesModule, uri: Uri): InputStream =
            module.openSource(source, uri)

        // Opens the share chooser for intent from the current activity, on the UI thread (the
        // merged SwitchTask case 13); the promise resolves once the chooser opens.
        @JvmStatic
        fun launchChooser(module: MediaFilesModule, intent: Intent, promise: Promise) {
            // Unlike exportFile, this does not post to the UI thread itself.
            try {
                val activity = module.context.currentActivity
                    ?: throw IllegalStateException("import_export_failed")
                activity.startActivity(Intent.createChooser(intent, null))
                promise.resolve(null)
            } catch (error: Exception) {
                promise.reject("import_export_failed", "import_export_failed", error)
            }
        }

        // Whether JS asked to cancel the copy job; the copy polls it between chunks (the merged
        // DispatchingInvoker case 23).
        @JvmStatic
        fun handleRequest(module: MediaFilesModule, job: String): Boolean = module.isCancelled(job)

        // Extracts the frames of a video for a frameset on the analysis queue (the merged
        // DispatchRunnable4 case 5); originalSource, when given, is read in place of the file.
        @JvmStatic
        fun handleRequest(
            module: MediaFilesModule,
            videoPath: String,
            instanceId: String,
            originalSource: String?,
            promise: Promise,
        ) = module.extractFrameReading(videoPath, instanceId, originalSource, promise)

        // Reports how many bytes a copy job has copied, as the copy's progress callback does (the
        // merged CallbackDispatcher case 12).
        @JvmStatic
        fun handleResult(module: MediaFilesModule, job: String, bytes: Long): Any {
            // Unit is returned as the Any result.
            module.reportCopyProgress(job, bytes)
            return Unit
        }
    }
}
