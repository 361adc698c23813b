/*
 * Saves or clears the home-shelf data on one shared background thread with minimum priority, and
 * ignores every failure. save parses the JSON into shelf rows with ShelfHelper and writes them.
 * clear deletes home_shelf.bin under the no-backup directory while it holds the
 * ShelfHelper.DEFAULT_INSTANCE monitor. Both queue on the same worker, so they run in the order
 * they were called.
 */
package com.norverix.seeclap.homeshelf

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File
import java.util.concurrent.Executors
import unnamed.ShelfHelper

class HomeShelfModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String = NAME

  @ReactMethod
  fun clear() {
    val context = reactApplicationContext.applicationContext
    worker.execute { try { synchronized(ShelfHelper.DEFAULT_INSTANCE) {
      val file = File(context.noBackupFilesDir, "home_shelf.bin")
      // Observers of the programs URI are only notified when the file existed and the delete
      // succeeded, and a failed notification is ignored.
      if (file.exists() && file.delete()) try { context.contentResolver.notifyChange(ShelfHelper.getProgramsUri(context), null) } catch (_: Throwable) {}
    } } catch (_: Throwable) {} }
  }

  @ReactMethod
  fun save(json: String) {
    val context = reactApplicationContext.applicationContext
    worker.execute { try { ShelfHelper.DEFAULT_INSTANCE.writeShelf(context, ShelfHelper.parseShelfRows(json)) } catch (_: Throwable) {} }
  }

  companion object {
    const val NAME = "SeeClapHomeShelf"
    /**
     * The executor lives in the companion and is lazy, so all module instances share one thread,
     * created on first use.
     */
    private val worker by lazy { Executors.newSingleThreadExecutor(::createWorkerThread) }
    @JvmStatic fun createWorkerThread(r: Runnable) = Thread(r, "seeclap-home-shelf").apply { isDaemon = true; priority = Thread.MIN_PRIORITY }
  }
}
