/*
 * Bridges native Android storage work to React Native through promise methods and device events.
 * It reports storage volumes, granted folders and persisted grants, opens folder and video
 * pickers, and runs copies and small reads in the background. Short reads and folder preparation
 * run one at a time on io, while copyFile and importCopy run one at a time on copies and share the
 * cancelled set with cancelCopy. The two pickers share the pendingPick and pendingVideos slots, so
 * only one can be open at once, and onActivityResult settles whichever promise is waiting.
 */
package com.norverix.seeclap.videodownloader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.util.Base64
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import unnamed.CancelledException
import unnamed.MediaSources
import unnamed.OwnedFileResult
import unnamed.SampleSpec
import unnamed.TextFileSpec

/**
 * Registers itself as an activity listener in init, so picker results come back through
 * onActivityResult on this same instance.
 */
class SeeClapStorageModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext), ActivityEventListener {

  @Volatile
  private var pendingPick: Promise? = null

  /**
   * Plays the same role as pendingPick, for the video picker.
   */
  @Volatile
  private var pendingVideos: Promise? = null

  // Tâches d'E/S courtes (lectures, préparation des dossiers), une à la fois.
  private val io: ExecutorService = Executors.newSingleThreadExecutor()

  // Les copies ont leur propre thread, une à la fois, pour ne jamais bloquer les tâches de io.
  private val copies: ExecutorService = Executors.newSingleThreadExecutor()
  /**
   * Job ids marked by cancelCopy. It is a concurrent set because the bridge thread adds ids while
   * the copies thread polls them, and each copy removes its own id when it ends.
   */
  private val cancelled: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
  /**
   * Read-grant URIs held just before the video picker opened, used to set grantPreviouslyHeld on
   * each picked item.
   */
  private var grantsBeforeVideos: Set<String> = emptySet()

  init {
    reactContext.addActivityEventListener(this)
  }

  override fun getName(): String = "SeeClapStorage"

  /**
   * Empty on purpose: React Native's event emitter calls addListener and removeListeners on the
   * module, and events are sent by emit whether or not JS has subscribed.
   */
  @ReactMethod
  fun addListener(eventName: String?) = Unit

  @ReactMethod
  fun removeListeners(count: Int?) = Unit

  /**
   * Drops the event when no React instance is active, so a copy that outlives a reload does not
   * fail on a missing JS module.
   */
  private fun emit(event: String, params: WritableMap) {
    if (reactContext.hasActiveReactInstance()) {
      reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        .emit(event, params)
    }
  }

  @ReactMethod
  fun getSupports(promise: Promise) {
    // Resolves one map with internal, volumes and folders; any exception rejects STORAGE_ERROR.
    // Space figures are doubles because the bridge has no long type, and -1 means unknown.
    io.execute {
      try {
        val ctx = reactContext.applicationContext
        val sm = ctx.getSystemService(Context.STORAGE_SERVICE) as StorageManager

        val internal = Arguments.createMap().apply {
          // Creates the internal downloads folder as a side effect, but measures space on filesDir
          // itself.
          val dir = File(ctx.filesDir, "downloads")
          if (!dir.exists()) dir.mkdirs()
          putString("path", dir.path)
          putSpace(ctx.filesDir)
        }

        // Volumes amovibles : d'abord ceux qui ont un dossier d'app, puis les autres, sans chemin.
        val volumes = Arguments.createArray()
        val volumeUuids = HashSet<String>()

        // One directory per volume where the app has a private folder. Entries may be null for
        // unavailable volumes and are filtered out, and a failing call gives an empty list.
        val publishedDirs = try { ctx.getExternalFilesDirs(null).filterNotNull() } catch (_: Exception) { emptyList() }

        // First pass: removable, non-primary volumes with an app folder get a writable path of
        // <appdir>/downloads, with space measured on the app folder.
        for (dir in publishedDirs) {
          val vol = try { sm.getStorageVolume(dir) } catch (_: Exception) { null }
          if (vol == null || vol.isPrimary || !vol.isRemovable) continue
          val uuid = vol.uuid ?: continue
          // HashSet.add returns false for a UUID already listed, so each volume appears once even
          // when both passes see it.
          if (!volumeUuids.add(uuid)) continue
          volumes.pushMap(volumeMap(ctx, vol, uuid, File(dir, "downloads").path, dir))
        }

        // Second pass: removable volumes left over have no app folder and are listed with a null
        // path; their space is measured at the volume root.
        for (vol in sm.storageVolumes) {
          if (vol.isPrimary || !vol.isRemovable) continue
          val uuid = vol.uuid ?: continue
          if (!volumeUuids.add(uuid)) continue
          volumes.pushMap(volumeMap(ctx, vol, uuid, null, volumeDirectory(vol, uuid)))
        }

        // ── Dossiers SAF accordés en écriture, rattachés à leur volume par l'UUID ──
        val folders = Arguments.createArray()

        // Lists only persisted write grants from the external storage documents provider, since
        // their tree id holds a volume UUID and a path that the code below splits.
        for (p in ctx.contentResolver.persistedUriPermissions) {
          if (!p.isWritePermission || p.uri.authority != "com.android.externalstorage.documents") continue

          // A URI that is not a tree URI makes getTreeDocumentId throw; that grant is skipped.
          val docId = try { DocumentsContract.getTreeDocumentId(p.uri) } catch (_: Exception) { continue }
          // The tree id is split at the first colon. For example, "1234-ABCD:Movies/Clips" gives
          // the UUID "1234-ABCD", folderPath "Movies/Clips" and folderName "Clips". With no colon,
          // the whole id becomes the UUID and folderPath is "".
          val volumeUuid = docId.substringBefore(':')
          val folderPath = docId.substringAfter(':', "")

          // The primary volume is not looked up by UUID and always counts as mounted. Any other
          // UUID that matches no current volume leaves volume null, so the folder is reported as
          // unmounted with -1 space.
          val volume = if (volumeUuid != "primary") sm.storageVolumes.firstOrNull { it.uuid == volumeUuid } else null
          val mounted = volumeUuid == "primary" || volume?.let { isMounted(it) } == true

          val map = Arguments.createMap().apply {
            putString("treeUri", p.uri.toString())
            putString("volumeUuid", volumeUuid)
            // A volume-root grant such as "primary:" has an empty path, so folderName becomes null
            // rather than "".
            putString("folderName", folderPath.substringAfterLast('/', folderPath).ifEmpty { null })
            putString("folderPath", folderPath)
            putString("volumeLabel", if (volumeUuid == "primary") null else volume?.getDescription(ctx))
            putString("kind", if (volumeUuid == "primary") "internal" else kindOf(volume?.getDescription(ctx)))
            putBoolean("mounted", mounted)
            putBoolean("readOnly", volumeUuid != "primary" && volume?.let { isReadOnly(it) } == true)

            val root = if (volumeUuid == "primary") Environment.getExternalStorageDirectory() else volume?.let { volumeDirectory(it, volumeUuid) }
            if (mounted && root != null) putSpace(root) else {
              putDouble("freeBytes", -1.0)
              putDouble("totalBytes", -1.0)
            }
          }

          folders.pushMap(map)
        }

        promise.resolve(Arguments.createMap().apply {
          putMap("internal", internal)
          putArray("volumes", volumes)
          putArray("folders", folders)
        })
      } catch (e: Exception) { promise.reject("STORAGE_ERROR", e.message, e) }
    }
  }

  /** Monté, en lecture-écriture ou en lecture seule. */
  private fun isMounted(vol: StorageVolume): Boolean =
    vol.state == Environment.MEDIA_MOUNTED || vol.state == Environment.MEDIA_MOUNTED_READ_ONLY

  private fun isReadOnly(vol: StorageVolume): Boolean =
    vol.state == Environment.MEDIA_MOUNTED_READ_ONLY

  /**
   * Builds one volume entry. Space is measured only when the volume is mounted and a directory is
   * known, and otherwise both figures are -1.
   */
  private fun volumeMap(ctx: Context, vol: StorageVolume, uuid: String, path: String?, dir: File?): WritableMap =
    Arguments.createMap().apply {
      val label = vol.getDescription(ctx)
      putString("uuid", uuid)
      putString("label", label)
      putString("kind", kindOf(label))
      putString("path", path)
      putBoolean("mounted", isMounted(vol))
      putBoolean("readOnly", isReadOnly(vol))
      if (isMounted(vol) && dir != null) putSpace(dir) else { putDouble("freeBytes", -1.0); putDouble("totalBytes", -1.0) }
    }

  /**
   * Guesses the kind from the label alone: any label containing "usb" in any case is "usb", and
   * everything else, a null label included, is "sdcard".
   */
  private fun kindOf(label: String?): String =
    if (label != null && label.contains("usb", ignoreCase = true)) "usb" else "sdcard"

  /** Racine du volume : directory depuis l'API 30, sinon /storage/<uuid>. */
  private fun volumeDirectory(vol: StorageVolume, uuid: String): File? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) vol.directory else File("/storage/$uuid")

  /** Place libre et totale du système de fichiers de dir, -1 si illisible. */
  private fun WritableMap.putSpace(dir: File) {
    try {
      val stat = StatFs(dir.path)
      putDouble("freeBytes", stat.availableBytes.toDouble())
      putDouble("totalBytes", stat.totalBytes.toDouble())
    } catch (_: Exception) {
      putDouble("freeBytes", -1.0); putDouble("totalBytes", -1.0)
    }
  }

  @ReactMethod
  fun releaseFolder(treeUri: String, promise: Promise) {
    // An unparsable URI resolves false without touching any grant.
    val uri = try { Uri.parse(treeUri) } catch (_: Exception) { null }
    if (uri == null) return promise.resolve(false)

    try {
      // Releases exactly the read and write flags the grant holds. If no grant matches, flags stay
      // 0 and nothing is released, and the final check then resolves true.
      val permission = reactContext.contentResolver.persistedUriPermissions.firstOrNull { it.uri == uri }
      val flags = (if (permission?.isReadPermission == true) Intent.FLAG_GRANT_READ_URI_PERMISSION else 0) or (if (permission?.isWritePermission == true) Intent.FLAG_GRANT_WRITE_URI_PERMISSION else 0)
      if (flags != 0) reactContext.contentResolver.releasePersistableUriPermission(uri, flags)
    } catch (_: Exception) {}

    // True seulement quand plus aucune grant persistée ne porte cet URI.
    promise.resolve(try { reactContext.contentResolver.persistedUriPermissions.none { it.uri == uri } } catch (_: Exception) { false })
  }

  /** Prend une grant de lecture persistante, dans la limite du quota de grants du système. */
  @ReactMethod
  fun takeVideoGrant(value: String, promise: Promise) {
    // Any failure, including the quota check, rejects GRANT_REFUSED.
    try {
      val uri = Uri.parse(value)
      val persisted = reactContext.contentResolver.persistedUriPermissions

      // Taking a grant again for a URI already held adds no new entry, so the quota check is
      // skipped.
      val alreadyHeld = persisted.any { it.uri == uri && it.isReadPermission }
      if (!alreadyHeld) {
        // Counts distinct URIs across all persisted grants, read or write, because a URI with both
        // flags still holds one place.
        val held = persisted.map { it.uri }
          .toSet().size
        val cap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 400 else 100
        // require throws IllegalArgumentException when the count has reached the cap. For example,
        // 100 held URIs below API 30 refuse the grant before the system is asked.
        require(held < cap)
      }

      reactContext.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
      promise.resolve(!alreadyHeld)   // true : cette entrée prend place dans le quota
    } catch (e: Exception) {
      promise.reject("GRANT_REFUSED", e.message, e)
    }
  }

  @ReactMethod
  fun heldGrants(promise: Promise) {
    try {
      promise.resolve(Arguments.createArray().also { out ->
        reactContext.contentResolver.persistedUriPermissions.forEach { p ->
          out.pushMap(Arguments.createMap().apply {
            putString("uri", p.uri.toString())
            putBoolean("read", p.isReadPermission)
            putBoolean("write", p.isWritePermission)
          })
        }
      })
    } catch (e: Exception) { promise.reject("GRANTS_UNREADABLE", e.message, e) }
  }

  /** Les 4096 premiers octets d'un fichier, content:// ou chemin, en base64. */
  @ReactMethod
  fun videoHead(value: String, promise: Promise) {
    io.execute {
      try {
        val stream = if (value.startsWith("content://")) {
          reactContext.contentResolver.openInputStream(Uri.parse(value)) ?: throw FileNotFoundException(value)
        } else {
          FileInputStream(File(if (value.startsWith("file://")) Uri.parse(value).path!! else value))
        }
        val chunk = ByteArrayOutputStream()
        stream.use {
          val buf = ByteArray(4096)
          var total = 0
          // read may return fewer bytes than asked, so the loop fills the 4096-byte window across
          // several reads. For example, a 1000-byte file gives 1000 bytes, then -1, and 1000 bytes
          // are encoded.
          while (total < buf.size) {
            val n = it.read(buf, total, buf.size - total)
            if (n < 0) break   // fichier plus court que la fenêtre : garde ce qu'on a
            total += n
          }
          chunk.write(buf, 0, total)
        }
        // NO_WRAP keeps the base64 on one line with no line breaks.
        promise.resolve(Base64.encodeToString(chunk.toByteArray(), Base64.NO_WRAP))
      } catch (e: Exception) {
        promise.reject("READ_FAILED", e.message, e)
      }
    }
  }

  /** Copie-import annulable ; chaque échantillon écrit est signalé à JS. */
  @ReactMethod
  fun importCopy(jobId: String, source: String, destination: String, expectedSize: Double?, promise: Promise) {
    // Queued on copies, so an import waits behind any running copyFile.
    copies.execute {
      // A one-slot holder, because the callback lambda writes to it and a lambda cannot reassign a
      // local val. It keeps the last sample reported, for cleanup after a failure.
      val partial = arrayOfNulls<SampleSpec>(1)
      try {
        val ez = MediaSources.copyFromStream(
          reactContext, source, destination, expectedSize?.toLong(),
          { isImportCancelled(jobId) },
          { p ->
            partial[0] = p
            emitImportProof(jobId, p)
          },
        )
        promise.resolve(Arguments.createMap().apply {
          putDouble("bytes", ez.bytes.toDouble())
          putString("sample", ez.sample)
        })
      } catch (e: Exception) {
        // Cleanup runs on every failure, cancellation included, and passes the last sample the
        // import wrote, if any.
        MediaSources.deleteVerified(reactContext, destination, -1L, null, partial[0])
        promise.reject(if (e is CancelledException) "COPY_CANCELLED" else "IMPORT_COPY_FAILED", e.message, e)
      } finally {
        // Removing the id in finally means a later job that reuses the id does not start out
        // cancelled.
        cancelled.remove(jobId)
      }
    }
  }

  @ReactMethod
  fun deletePartialCopy(destination: String, source: String, promise: Promise) {
    // Never rejects: a failure resolves "unreachable", and otherwise the result's enum name is
    // resolved in lower case.
    io.execute {
      val fz = try {
        MediaSources.move(reactContext.applicationContext, destination, source)
      } catch (_: Exception) { OwnedFileResult.UNREACHABLE }
      promise.resolve(fz.name.lowercase())
    }
  }

  /** L'échantillon du fichier de destination ; null si la destination est refusée ou illisible. */
  @ReactMethod
  fun importSample(destination: String, promise: Promise) {
    // Resolves null both when the path is not owned, since require throws, and when hashing fails,
    // so JS gets no error code to tell the cases apart.
    io.execute {
      try {
        val ctx = reactContext.applicationContext
        require(MediaSources.isOwnedPath(ctx, destination))
        promise.resolve(MediaSources.contentHash(ctx, destination))
      } catch (_: Exception) {
        promise.resolve(null as String?)
      }
    }
  }

  @ReactMethod
  fun maxFileSize(location: String, promise: Promise) {
    io.execute {
      val z = MediaSources.maxFileSize(reactContext.applicationContext, location)
      // Long.MAX_VALUE is sent as -1, because a JS number cannot hold that value exactly and -1
      // reads as no limit.
      promise.resolve(if (z == Long.MAX_VALUE) -1.0 else z.toDouble())
    }
  }

  @ReactMethod
  fun copyFile(jobId: String, source: String, destination: String, promise: Promise) {
    copies.execute {
      val ctx = reactContext.applicationContext
      val partial = arrayOfNulls<SampleSpec>(1)   // le dernier échantillon de ce que cet essai a écrit
      // posé une fois les vérifications passées : avant, il n'y a rien à effacer
      var target: String? = null
      try {
        // These checks fail before target is set, so a refused copy never deletes anything at
        // destination, even a file that already exists there.
        require(MediaSources.hasReadPermission(ctx, source))
        require(destination != source)
        require(MediaSources.isAllowed(ctx, destination))
        target = destination

        // The callbacks run on the copies thread: progress goes to JS as events, cancellation
        // polls the shared set, and each sample written is kept in partial.
        val ez = MediaSources.copyFile(
          ctx, source, destination,
          { written, total -> emitCopyProgress(jobId, written, total) },
          { isCopyCancelled(jobId) },
          { p ->
            partial[0] = p
          },
        )

        promise.resolve(Arguments.createMap().apply {
          putString("destination", destination)
          putDouble("bytes", ez.bytes.toDouble())
          putString("sample", ez.sample)
        })
      } catch (e: Exception) {
        if (target != null) {
          MediaSources.deleteVerified(ctx, target, -1L, null, partial[0])
        }
        val message = e.message.orEmpty()

        // Cases are tried in order: cancellation, then disk-full and too-large messages, then
        // which side is unreachable. For example, a failed require has neither errno text and a
        // null target, so a still-readable source gives COPY_FAILED and an unreadable one gives
        // STORAGE_UNAVAILABLE.
        val code = when {
          e is CancelledException -> "COPY_CANCELLED"
          message.contains("ENOSPC", ignoreCase = true) -> "DISK_FULL"
          message.contains("EFBIG", ignoreCase = true) || message.contains("File too large", ignoreCase = true) -> "FILE_TOO_LARGE"
          // A destination that is no longer reachable, such as a removed card, is reported before
          // the source is checked.
          target != null && !MediaSources.isAccessible(ctx, target) -> "STORAGE_UNAVAILABLE"
          MediaSources.isAccessible(ctx, source) -> "COPY_FAILED"
          else -> "STORAGE_UNAVAILABLE"
        }
        // L'échantillon partiel, s'il y en a un, accompagne le rejet.
        promise.reject(code, message, e, Arguments.createMap().apply {
          // The partial key is added only when the copy reported at least one sample, so JS must
          // allow for it being absent.
          partial[0]?.let { sample ->
            putMap("partial", Arguments.createMap().apply {
              putDouble("length", sample.length.toDouble())
              putString("head", sample.head)
              putString("tail", sample.tail)
            })
          }
        })
      } finally {
        cancelled.remove(jobId)
      }
    }
  }

  /** Marque le job comme annulé ; la copie en cours le vérifie. */
  @ReactMethod
  fun cancelCopy(jobId: String) {
    // Only flags the id, and the running copy stops at its next poll. An id flagged before its job
    // starts is seen at that job's first poll.
    cancelled.add(jobId)
  }

  private fun isCopyCancelled(jobId: String) = cancelled.contains(jobId)

  private fun emitCopyProgress(jobId: String, bytes: Long, total: Long) {
    // Sends bytes and total as doubles, one event per progress callback, tagged with jobId so JS
    // can route events when several jobs are queued.
    emit("SeeClapStorageCopyProgress", Arguments.createMap().apply {
      putString("jobId", jobId)
      putDouble("bytes", bytes.toDouble())
      putDouble("total", total.toDouble())
    })
  }

  /**
   * Reads the same cancelled set as isCopyCancelled, so cancelCopy stops either kind of job.
   */
  private fun isImportCancelled(jobId: String) = cancelled.contains(jobId)

  /** Signale à JS l'échantillon écrit par une copie-import, lié à son job. */
  fun emitImportProof(jobId: String, proof: SampleSpec) {
    // Carries the same length, head and tail fields as the partial map that copyFile attaches to
    // its rejection.
    emit("SeeClapStorageImportProof", Arguments.createMap().apply {
      putString("jobId", jobId); putDouble("length", proof.length.toDouble())
      putString("head", proof.head); putString("tail", proof.tail)
    })
  }

  // ── Choix d'un dossier SAF ──
  /** Un seul sélecteur à la fois. */
  @ReactMethod
  fun pickFolder(volumeUuid: String?, promise: Promise) {
    // Runs on the bridge thread. Without a foreground activity there is nothing to start the
    // picker from.
    val activity = reactContext.currentActivity
    if (activity == null) { promise.reject("NO_ACTIVITY", "No activity"); return }
    // Checking both slots keeps the folder picker and the video picker from being open together,
    // since each result must find a waiting promise.
    if (pendingPick != null || pendingVideos != null) { promise.reject("PICKER_BUSY", "Picker already open"); return }
    val sm = reactContext.applicationContext.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    // Le sélecteur du volume demandé (API 29+), sinon le sélecteur générique.
    var intent = try {
      // On API 29 and above, an intent from the matching volume opens the picker on that volume.
      // An unknown UUID, an older API or any exception falls back to the generic tree intent.
      if (volumeUuid != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        sm.storageVolumes.firstOrNull { it.uuid == volumeUuid }?.createOpenDocumentTreeIntent()
          ?: Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
      } else { Intent(Intent.ACTION_OPEN_DOCUMENT_TREE) }
    } catch (_: Exception) { Intent(Intent.ACTION_OPEN_DOCUMENT_TREE) }

    intent.addFlags(
      Intent.FLAG_GRANT_READ_URI_PERMISSION
        or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION,
    )

    // Un résolveur qui n'est que le stub des appareils TV n'ouvre aucun sélecteur.
    val resolved = intent.resolveActivity(activity.packageManager)
    // A missing resolver and the TV framework stub package both reject before pendingPick is set,
    // so the slot stays free.
    if (resolved == null || resolved.packageName == "com.google.android.tv.frameworkpackagestubs") {
      promise.reject("PICKER_UNAVAILABLE", "No folder picker on this device")
      return
    }
    // Set before the activity starts, so the result cannot arrive with no promise waiting, and
    // cleared again if the start throws.
    pendingPick = promise
    try {
      activity.startActivityForResult(intent, REQUEST_PICK)
    } catch (e: Exception) {
      pendingPick = null
      promise.reject("PICKER_UNAVAILABLE", e.message, e)
    }
  }

  @ReactMethod
  fun pickVideos(promise: Promise) {
    val activity = reactContext.currentActivity
    if (activity == null) { promise.reject("NO_ACTIVITY", "Aucune activité"); return }
    if (pendingPick != null || pendingVideos != null) { promise.reject("PICKER_BUSY", "Sélecteur déjà ouvert"); return }

    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
      type = "*/*"
      addCategory(Intent.CATEGORY_OPENABLE)
      putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
      putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*", "application/x-matroska"))
      addFlags(
        Intent.FLAG_GRANT_READ_URI_PERMISSION or
        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
      )
    }

    try {
      // Snapshot taken just before the picker opens. Comparing each picked URI against it shows
      // which grants already existed before this pick.
      grantsBeforeVideos = reactContext.contentResolver.persistedUriPermissions
        .filter { it.isReadPermission }
        .map { it.uri.toString() }
        .toSet()
      pendingVideos = promise
      activity.startActivityForResult(intent, REQUEST_VIDEOS)
    } catch (e: Exception) {
      pendingVideos = null
      promise.reject("PICKER_UNAVAILABLE", e.message, e)
    }
  }

  /**
   * Required by ActivityEventListener; new intents are not used here.
   */
  override fun onNewIntent(intent: Intent) {}

  override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      REQUEST_PICK -> {
        // A result with no waiting promise is ignored, for example a request with the same code
        // from elsewhere.
        val p = pendingPick ?: return
        // Clearing the slot before settling lets JS open another picker as soon as the promise
        // resolves.
        pendingPick = null
        val uri: Uri? = data?.data

        if (resultCode != Activity.RESULT_OK || uri == null) {
          // Annulé : résolu à null.
          p.resolve(null)
          return
        }

        // Seuls les dossiers du stockage externe de l'appareil sont acceptés.
        if (uri.authority != "com.android.externalstorage.documents") {
          p.reject("UNSUPPORTED_FOLDER", "Folder outside this device"); return
        }
        try {
          // Makes the grant persist across restarts, so the folder then shows up in getSupports'
          // folders list. If the picker gave no persistable grant, this throws and the pick is
          // rejected.
          reactContext.contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
          )
          p.resolve(uri.toString())
        } catch (e: Exception) {
          p.reject("UNSUPPORTED_FOLDER", e.message, e)
        }
      }
      REQUEST_VIDEOS -> {
        val p = pendingVideos ?: return
        pendingVideos = null
        // A cancelled or failed pick resolves an empty array, not null.
        if (resultCode != Activity.RESULT_OK) {
          p.resolve(Arguments.createArray())
          return
        }
        try {
          // A single pick arrives in data and a multiple pick in clipData, and some pickers fill
          // both. The LinkedHashSet drops duplicates and keeps the pick order.
          val uris = LinkedHashSet<Uri>()
          data?.data?.let(uris::add)
          data?.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
          }
          p.resolve(Arguments.createArray().apply {
            for (uri in uris) {
              var name: String? = null
              var size: Long? = null
              // Columns are read by position, following the projection: 0 is the display name and
              // 1 the size. A null cursor or an empty row leaves both null.
              reactContext.contentResolver.query(uri, arrayOf(
                OpenableColumns.DISPLAY_NAME,
                OpenableColumns.SIZE,
              ), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                  name = cursor.getString(0)
                  size = if (cursor.isNull(1)) null else cursor.getLong(1)
                }
              }
              pushMap(Arguments.createMap().apply {
                putString("uri", uri.toString())
                // Falls back to the URI's last path segment, then to "", so name is never null.
                putString("name", name ?: uri.lastPathSegment.orEmpty())
                val exactSize = size
                // An unknown size is sent as null, not 0, so JS can tell missing from empty.
                if (exactSize == null) putNull("size") else putDouble("size", exactSize.toDouble())
                putString("volumeUuid", MediaSources.volumeId(reactContext, uri.toString()))
                putBoolean("grantPreviouslyHeld", uri.toString() in grantsBeforeVideos)
                // Taken from the result intent's flags, so every item of one pick gets the same
                // value. No grant is taken here; takeVideoGrant does that separately.
                putBoolean("persistable", ((data?.flags ?: 0) and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0)
              })
            }
          })
        } catch (e: Exception) {
          p.reject("PICKER_FAILED", e.message, e)
        }
      }
    }
  }

  /**
   * Only delegates to the default implementation.
   */
  override fun onUserLeaveHint(activity: Activity) {
    super.onUserLeaveHint(activity)
  }

  // ── Prépare l'arborescence de destination avant le premier octet ──
  /** Crée les dossiers de segments sous root pour fileName, avec un fichier lisez-moi optionnel. */
  @ReactMethod
  fun prepareDestination(
    root: String,
    segments: ReadableArray,
    fileName: String,
    readmeName: String?, readmeBody: String?,
    promise: Promise,
  ) {
    io.execute {
      try {
        // A null array entry becomes "", and the segments are passed in order as the folder chain
        // under root.
        val segs = (0 until segments.size()).map { segments.getString(it).orEmpty() }
        // A readme is written only when it has a non-blank name and a body; otherwise null is
        // passed and no readme is written.
        val readme = if (readmeName == null || readmeName.isBlank()
          || readmeBody == null) null else TextFileSpec(readmeName, readmeBody)
        promise.resolve(MediaSources.createDestination(reactContext.applicationContext, root, ArrayList(segs), fileName, readme))
      } catch (e: Exception) {
        promise.reject("DESTINATION_ERROR", e.message, e)
      }
    }
  }

  companion object {
    /**
     * The two request codes must differ, since onActivityResult tells the pickers apart by them
     * alone.
     */
    private const val REQUEST_PICK = 47213
    private const val REQUEST_VIDEOS = 47214

    /**
     * Keeps the last sample a copy wrote in the caller's holder, so that a failed copy can delete
     * what it wrote. Returns Unit, as a one-argument callback does.
     */
    @JvmStatic
    fun filterEntry(partial: Ref.ObjectRef<SampleSpec?>, sample: SampleSpec): Any {
      // Overwrites rather than collects, so after many writes the holder keeps only the newest
      // sample.
      partial.element = sample
      return Unit
    }

    /**
     * Copies source to destination as copy job jobId and settles promise, as copyFile does (the
     * merged DispatchRunnable4 case 8).
     */
    @JvmStatic
    fun handleRequest(module: SeeClapStorageModule, source: String, destination: String, promise: Promise, jobId: String) =
      module.copyFile(jobId, source, destination, promise)
  }
}
