package unnamed

import android.content.Context

/**
  * The ids of scheduled local notifications, kept in shared preferences so cancelling can find
  * their alarms. Callers that read, change and write the set hold this object's lock.
  */
object HermesAppHelper {
    private const val PREFS_NAME = "seeclap_scheduled_notifs"
    private const val KEY_IDS = "ids"

    /** A copy of the tracked ids, which the caller may change and write back. */
    @JvmStatic
    fun loadScheduledIds(context: Context): MutableSet<String> =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getStringSet(KEY_IDS, null)
            ?.toMutableSet()
            ?: mutableSetOf()

    /** Stops tracking [id]; the set is read and written under the lock. */
    @JvmStatic
    fun removeScheduledId(context: Context, id: String) {
        synchronized(this) {
            val ids = loadScheduledIds(context)
            if (ids.remove(id)) {
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit().putStringSet(KEY_IDS, ids).apply()
            }
        }
    }
}
