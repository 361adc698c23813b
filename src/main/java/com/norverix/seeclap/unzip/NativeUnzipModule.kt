package com.norverix.seeclap.unzip

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import unnamed.Errors
import unnamed.StringMatch
import unnamed.StringUtils
import unnamed.UnsafeEntryException

/**
 * NativeUnzip
 *
 *
 * unzip(srcPath, destDir) -> { files: [<destUri>, ...] }
 *
 *
 * Notes:
 * •  Prefix „file://“.
 */
class NativeUnzipModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    /**
     * There is only one worker thread, so concurrent unzip calls run one after another in
     * submission order, and its daemon status keeps it from holding the process alive.
     */
    private val executor = Executors.newSingleThreadExecutor { r -> newDaemonThread(r) }

    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun unzip(srcPath: String?, destDir: String?, promise: Promise) {
        // Null or blank arguments are rejected at once on the calling thread, before anything is
        // queued.
        if (srcPath == null || StringUtils.isBlank(srcPath) || destDir == null || StringUtils.isBlank(destDir)) {
            promise.reject("E_BAD_INPUT", "srcPath and destDir are required")
            return
        }

        executor.execute { unzipAndResolve(this, srcPath, destDir, promise) }
    }

    // ---------- Implementarea ----------
    private fun doUnzip(srcPath: String, destDir: String): List<String>? {
        val src = File(stripFileScheme(srcPath))
        // A missing source throws through Errors.report, and the call is rejected as E_UNZIP.
        if (!src.isFile) {
            Errors.report("source not found: ${src.path}")
            return null
        }

        val destRoot = File(stripFileScheme(destDir))
        if (!destRoot.exists() && !destRoot.mkdirs()) {
            Errors.report("cannot create destination dir: ${destRoot.path}")
            return null
        }
        // Canonicalising resolves symlinks and . or .. segments, so the containment check compares
        // real paths.
        val destCanonical = destRoot.canonicalFile
        val results = ArrayList<String>()
        val buffer = ByteArray(BUFFER_SIZE)

        val fis = FileInputStream(src)
        val bis = BufferedInputStream(fis, BUFFER_SIZE)
        ZipInputStream(bis).use { zis ->
            while (true) {
                val entry = zis.nextEntry ?: break
                val name = entry.name
                if (StringUtils.isBlank(name)) {zis.closeEntry(); continue }
                // Names containing .. anywhere are skipped without error, so an entry such as
                // a..b.txt is also left out.
                if (StringUtils.contains(name, "..", false)) { zis.closeEntry(); continue }

                val target = File(destCanonical, name)
                val targetCanonical = target.canonicalFile
                // Throwing here aborts the whole extraction, files written for earlier entries
                // stay on disk, and the promise is rejected as E_UNSAFE_ENTRY.
                if (!isInside(destCanonical, targetCanonical)) {
                    throw UnsafeEntryException("entry escapes destination: $name")
                }

                if (entry.isDirectory) {
                    if (!targetCanonical.exists() && !targetCanonical.mkdirs()) {
                        throw IllegalStateException("cannot mkdir: ${targetCanonical.path}")
                    }
                } else {
                    // asigură folderul părinte
                    val parent = targetCanonical.parentFile
                    // A failed mkdirs is not checked here; it shows up as an exception from
                    // FileOutputStream below.
                    if (parent != null && !parent.exists()) parent.mkdirs()

                    FileOutputStream(targetCanonical).use { fos ->
                        var read: Int
                        // read returns -1 at the end of the current entry, which ends the copy.
                        while ((zis.read(buffer).also { read = it }) > 0) {
                            fos.write(buffer, 0, read)
                        }
                    }

                    // Only regular files are reported; directory entries are created but not
                    // listed.
                    results.add("file://${targetCanonical.absolutePath}")
                }
                zis.closeEntry()
            }
        }

        return results
    }

    private fun isInside(root: File, candidate: File): Boolean {
        // The trailing separator stops a sibling such as /data/out2 from passing as inside the
        // root /data/out.
        val rootPath = root.path + File.separator
        val candPath = candidate.path
        return candPath == root.path || StringMatch.startsWith(candPath, rootPath, false)
    }

    private fun stripFileScheme(p: String): String {
        return if (StringMatch.startsWith(p, "file://", false)) {
            StringUtils.removePrefix(p, "file://")
        } else p
    }

    companion object {
        const val NAME: String = "NativeUnzip"
        private const val BUFFER_SIZE = 16 * 1024

        private fun unzipAndResolve(module: NativeUnzipModule, srcPath: String, destDir: String, promise: Promise) {
            try {
                val files = module.doUnzip(srcPath, destDir)
                val arr = Arguments.createArray()

                // A null from doUnzip makes files!! throw, which lands in the Throwable branch as
                // E_UNZIP.
                files!!.forEach { file -> arr.pushString(file) }
                val out = Arguments.createMap()
                out.putArray("files", arr)
                promise.resolve(out)
            } catch (e: UnsafeEntryException) {
                promise.reject("E_UNSAFE_ENTRY", e.message ?: "unsafe entry path")
            } catch (e: SecurityException) {
                promise.reject("E_UNSAFE_ENTRY", e.message ?: "security violation")
            } catch (t: Throwable) {
                promise.reject("E_UNZIP", t.message ?: "unzip failed", t)
            }
        }

        @JvmStatic fun newDaemonThread(r: Runnable): Thread {
            val t = Thread(r, NAME)
            t.isDaemon = true
            return t
        }
    }
}
