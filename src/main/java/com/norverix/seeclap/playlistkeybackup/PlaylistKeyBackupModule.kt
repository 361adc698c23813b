/*
 * Backs up playlist key strings for an account in Block Store and reads them back through React
 * Native promises. Each call runs on one shared background thread, checks Play Services
 * availability, builds a fresh client and resolves with the operation's result. Stored entries
 * hold newline-joined strings, one entry per key from the account's KeyPages. add reads every
 * entry first, packs new strings into whichever entries have room, and writes only the entries
 * that changed.
 */
package com.norverix.seeclap.playlistkeybackup

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.tasks.Tasks
import unnamed.AvailabilityCheck
import unnamed.BinaryPayload
import unnamed.BlockClient
import unnamed.BlockStoreClient
import unnamed.ClientOptions
import unnamed.Defaults
import unnamed.Features
import unnamed.KeyEntry
import unnamed.KeyPages
import unnamed.KeyRequest
import unnamed.KeyResult
import unnamed.PlayServices
import unnamed.PlayServicesVersion
import unnamed.ReadKeysOp
import unnamed.Requirements
import unnamed.SwitchTask
import unnamed.TaskBuilders
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PlaylistKeyBackupModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName(): String = "SeeClapPlaylistKeyBackup"

  private fun pages(account: String): KeyPages = KeyPages(account)

  /**
   * Reads every key of the page set in one request and returns each stored entry's bytes by key;
   * the call blocks on the task, so it must run off the main thread.
   */
  private fun retrieve(client: BlockClient, pages: KeyPages): Map<String, ByteArray> {
    ArrayList<String>()
    val keys = pages.keys
    Requirements.notNull(keys, "Keys cannot be set to null")
    val request = KeyRequest(keys, false)
    val blockStore = client as BlockStoreClient
    val call = TaskBuilders.create()
    call.features = arrayOf(Features.RETRIEVE)
    call.action = ReadKeysOp(blockStore, request)
    call.autoResolve = true
    call.optional = false
    call.methodKey = 1668
    // The result is cast to KeyResult and each value to KeyEntry; an unexpected type throws and
    // ends as the module's rejection.
    val stored = Collections.unmodifiableMap((Tasks.await(blockStore.submit(0, call.build())) as KeyResult).entries)
    return stored.mapValues { (it.value as KeyEntry).bytes }
  }

  /**
   * Every failure, including a Play Services check that does not return 0, is reported with the
   * same code and message, and the original exception is dropped.
   */
  private fun run(promise: Promise, operation: BlockClient.() -> Any?) {
    worker.execute {
      try {
        check(PlayServices.availability.isAvailable(context, PlayServicesVersion.REQUIRED) == 0)
        promise.resolve(
          BlockStoreClient(context, null, BlockStoreClient.clientApi, ClientOptions.NONE, Defaults.SETTINGS).operation()
        )
      } catch (e: Exception) {
        promise.reject("PLAYLIST_KEY_BACKUP_UNAVAILABLE", "The playlist key backup is unavailable.")
      }
    }
  }

  @ReactMethod
  fun read(account: String, promise: Promise) = run(promise) {
    val value = pages(account)
    Arguments.fromList(value.valuesOf(retrieve(this, value)))
  }

  @ReactMethod
  fun add(account: String, entries: ReadableMap, promise: Promise) = run(promise) {
    val value = pages(account)
    // Only the map's values are used; a non-string value throws ClassCastException and the promise
    // is rejected.
    val updates = entries.toHashMap().values.map { it as String }
    val current = retrieve(this, value)
    // Strings are joined with newlines when stored, so an empty string or one holding a newline
    // would not read back as the same entry.
    require(updates.all { it.isNotEmpty() && '\n' !in it })
    // Strings already stored are removed, and the set drops duplicates while keeping their order.
    val missing = LinkedHashSet(updates)
    missing.removeAll(value.valuesOf(current).toSet())
    val replacements = linkedMapOf<String, ByteArray>()
    for (key in value.keys) {
      if (missing.isEmpty()) break

      val pages = KeyPages.parse(current[key])
      val lines = pages.toMutableList()
      // Each stored entry holds at most 4096 bytes, key included.
      var remaining = 4096 - key.length - pages.joinToString("\n").toByteArray(Charsets.UTF_8).size
      val iterator = missing.iterator()
      while (iterator.hasNext()) {
        val entry = iterator.next()
        val size = entry.toByteArray(Charsets.UTF_8).size + (if (lines.isEmpty()) 0 else 1)
        // A string that does not fit is left for a later entry, while smaller strings after it can
        // still fill this one.
        if (size > remaining) continue

        lines.add(entry)
        remaining -= size
        iterator.remove()
      }
      // Only entries that gained lines are rewritten.
      if (lines.size != pages.size) replacements[key] = lines.joinToString("\n").toByteArray(Charsets.UTF_8)
    }
    // This check comes before any write, so when the strings cannot all fit, nothing is stored.
    check(missing.isEmpty()) { "Playlist key backup exceeds Block Store capacity" }
    if (replacements.isNotEmpty()) {
      val blockStore = this as BlockStoreClient
      // Writing is only allowed when the availability call reports true.
      val availability = TaskBuilders.create()
      availability.features = arrayOf(Features.CHECK)
      availability.action = AvailabilityCheck()
      availability.autoResolve = true
      availability.optional = false
      availability.methodKey = 1651
      check(Tasks.await(blockStore.submit(0, availability.build())) as Boolean)
      // Entries are written one at a time; if a write fails, the entries written before it stay
      // stored.
      for ((key, payload) in replacements) {
        Requirements.notEmpty(key, "key cannot be null or empty")
        val data = BinaryPayload(key, true, payload)
        val store = TaskBuilders.create()
        store.features = arrayOf(Features.STORE, Features.STORE_BACKUP)
        store.action = SwitchTask(14, blockStore, data)
        store.methodKey = 1645
        store.autoResolve = true
        store.optional = false
        Tasks.await(blockStore.submit(1, store.build()))
      }
    }
    // Resolves the promise with null once all writes have finished.
    null
  }

  companion object {
    /**
     * Lives in the companion object, so every module instance shares this one thread and backup
     * calls run one after another.
     */
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()
  }
}
