/*
 * Backs up per-account string entries in Google Play services Block Store for the React Native
 * JavaScript side. The read and add bridge methods each pass an operation to run(), which executes
 * it on one shared worker thread, checks Play services availability, and settles the promise with
 * the result or a fixed rejection. Both operations call retrieve() to fetch the account's pages.
 * add then packs new entries into those pages as newline-separated UTF-8 text under a 4096-byte
 * limit and stores only the pages that changed, with cloud backup requested.
 */
package com.norverix.seeclap.playlistkeybackup

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import com.google.android.gms.auth.blockstore.StoreBytesData
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import unnamed.PlaylistKeys
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PlaylistKeyBackupModule(private val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  /**
   * JavaScript reaches this module under this name.
   */
  override fun getName(): String = "SeeClapPlaylistKeyBackup"

  private fun pages(account: String): PlaylistKeys = PlaylistKeys(account)

  private fun retrieve(client: BlockstoreClient, pages: PlaylistKeys): Map<String, ByteArray> {
    ArrayList<String>()
    val keys = pages.keys
    Preconditions.checkNotNull(keys, "Keys cannot be set to null")
    // With retrieve-all off, only the listed page keys are requested, so pages of other accounts
    // are not returned.
    val request = RetrieveBytesRequest.Builder().setKeys(keys).setRetrieveAll(false).build()
    val blockStore = client
    val stored = Collections.unmodifiableMap(Tasks.await(blockStore.retrieveBytes(request)).blockstoreDataMap)
    return stored.mapValues { it.value.bytes }
  }

  private fun run(promise: Promise, operation: BlockstoreClient.() -> Any?) {
    worker.execute {
      try {
        // A result of 0 is ConnectionResult.SUCCESS; anything else throws here and ends in the
        // rejection below.
        check(GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0)
        promise.resolve(
          Blockstore.getClient(context).operation()
        )
      } catch (e: Exception) {
        // Every exception gets this same code and message, so the caller cannot tell an
        // availability failure from a capacity or input failure.
        promise.reject("PLAYLIST_KEY_BACKUP_UNAVAILABLE", "The playlist key backup is unavailable.")
      }
    }
  }

  @ReactMethod
  fun read(account: String, promise: Promise) = run(promise) { readKeys(this, account) }

  private fun readKeys(client: BlockstoreClient, account: String): Any? {
    val value = pages(account)
    // The list from collect is converted into a JavaScript array, which resolves the promise.
    return Arguments.fromList(value.collect(retrieve(client, value)))
  }

  @ReactMethod
  fun add(account: String, entries: ReadableMap, promise: Promise) = run(promise) { addKeys(this, account, entries) }

  private fun addKeys(client: BlockstoreClient, account: String, entries: ReadableMap): Any? {
    val value = pages(account)
    // Only the map's values are used and its keys are ignored; a non-string value throws during
    // the cast.
    val updates = entries.toHashMap().values.map { it as String }
    val current = retrieve(client, value)
    // Entries are stored joined by newlines, so an empty entry or one containing a newline could
    // not be stored as one line.
    require(updates.all { it.isNotEmpty() && '\n' !in it })
    // The LinkedHashSet drops duplicates but keeps their order, and entries already stored are
    // removed, so re-adding them writes nothing.
    val missing = LinkedHashSet(updates)
    missing.removeAll(value.collect(current).toSet())
    val replacements = linkedMapOf<String, ByteArray>()
    for (key in value.keys) {
      // Pages are filled in key order, and an entry too large for one page is tried on the next.
      // For example, with key "k1" and stored lines "ab" and "cd" (5 bytes), remaining is
      // 4096-2-5=4089. Adding "xyz" costs 3+1 for the newline separator, leaving 4085.
      if (missing.isEmpty()) break

      val pages = PlaylistKeys.parseKeys(current[key])
      val lines = pages.toMutableList()
      // Each stored entry holds at most 4096 bytes, key included.
      var remaining = 4096 - key.length - pages.joinToString("\n").toByteArray(Charsets.UTF_8).size
      val iterator = missing.iterator()
      while (iterator.hasNext()) {
        val entry = iterator.next()
        val size = entry.toByteArray(Charsets.UTF_8).size + (if (lines.isEmpty()) 0 else 1)
        if (size > remaining) continue

        lines.add(entry)
        remaining -= size
        iterator.remove()
      }
      // Only pages that gained lines are rewritten.
      if (lines.size != pages.size) replacements[key] = lines.joinToString("\n").toByteArray(Charsets.UTF_8)
    }
    // This check runs before any write, so when some entries do not fit, nothing is stored.
    check(missing.isEmpty()) { "Playlist key backup exceeds Block Store capacity" }
    if (replacements.isNotEmpty()) {
      val blockStore = client
      // Writing is only allowed when the availability call reports true.
      check(Tasks.await(blockStore.isEndToEndEncryptionAvailable()))
      for ((key, payload) in replacements) {
        Preconditions.checkNotEmpty(key, "key cannot be null or empty")
        val data = StoreBytesData.Builder().setKey(key).setShouldBackupToCloud(true).setBytes(payload).build()
        Tasks.await(blockStore.storeBytes(data))
      }
    }
    // The promise resolves with null once every write has completed.
    return null
  }

  companion object {
    /**
     * It is one thread shared by all module instances, so operations run one at a time in
     * submission order and one add's read and write cannot overlap with another's.
     */
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()

    // The read operation as run() runs it on the worker (the merged CallbackDispatcher case 16).
    @JvmStatic
    fun handleKeyResult(module: PlaylistKeyBackupModule, account: String, client: BlockstoreClient): Any? =
      module.readKeys(client, account)

    // The add operation as run() runs it on the worker (the merged CallbackDispatcher2 case 7).
    @JvmStatic
    fun addEntries(module: PlaylistKeyBackupModule, account: String, entries: ReadableMap, client: BlockstoreClient): Any? =
      module.addKeys(client, account, entries)

    // One operation as run() runs it on the worker (the merged SwitchTask case 21): the same
    // availability check, and the same rejection for any failure.
    @JvmStatic
    fun runOperation(module: PlaylistKeyBackupModule, promise: Promise, operation: BlockstoreClient.() -> Any?) {
      // Unlike run(), this runs on the calling thread.
      try {
        check(GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(module.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0)
        promise.resolve(
          Blockstore.getClient(module.context).operation()
        )
      } catch (e: Exception) {
        promise.reject("PLAYLIST_KEY_BACKUP_UNAVAILABLE", "The playlist key backup is unavailable.")
      }
    }
  }
}
