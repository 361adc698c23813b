package unnamed

import java.util.UUID

/**
 * Process-wide state of the device handoff, shared by every module instance (one per bridge).
 * Only the instance named in owner may touch the journal. A second module or a second runtime
 * registration in the same process marks the bridge as reloaded, after which the journal may no
 * longer be reset at bootstrap. A journal write that fails blocks the journal until a reset.
 * Callers lock on this object around every change.
 */
object HandoffRegistry {
  /** Changes with every app process, so JS can tell a restart from a bridge reload. */
  private val processId: String = UUID.randomUUID().toString()

  var moduleCreated = false
  var bridgeReloaded = false
  var runtimeRegistered = false
  var journalBlocked = false
  var owner: String? = null

  /** Caller holds the lock. */
  fun buildStatus(owner: String): HandoffStatus {
    val ownerCurrent = this.owner == owner
    val firstBridge = !bridgeReloaded
    return HandoffStatus(ownerCurrent, firstBridge, ownerCurrent && firstBridge)
  }

  @Synchronized
  fun status(owner: String): HandoffStatus = buildStatus(owner)

  @Synchronized
  fun requireCurrent(owner: String) {
    if (this.owner != owner) HandoffErrors.unavailable()
  }

  /** Only the owner sees a stored journal; any other instance is told there is none. */
  @Synchronized
  fun bootState(owner: String, store: JournalStore): BootState {
    val presence = if (this.owner == owner && !journalBlocked && store.hasJournal()) "present" else "absent"
    return BootState(presence, processId)
  }

  /** Deletes the journal; allowed only to the owner on the first bridge of the process. */
  @Synchronized
  fun resetJournal(owner: String, journal: DeviceHandoffJournal) {
    if (!buildStatus(owner).mayReset) HandoffErrors.unavailable()
    try {
      journal.deleteJournal()
    } catch (error: Exception) {
      journalBlocked = true
      throw error
    }
    journalBlocked = false
  }

  /**
   * Writes next (null removes the journal) only when the stored journal equals expected. Returns
   * false, writing nothing, when it does not.
   */
  @Synchronized
  fun compareAndSet(owner: String, expected: String?, next: String?, journal: DeviceHandoffJournal): Boolean {
    requireCurrent(owner)
    if (journalBlocked) HandoffErrors.unavailable()
    val current = journal.readJournal()
    if (current != expected) return false
    if (current == null && next == null) return true
    try {
      journal.writeJournal(next)
    } catch (error: Exception) {
      journalBlocked = true
      throw error
    }
    return true
  }
}
