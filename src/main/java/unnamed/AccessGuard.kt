package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import org.json.JSONObject
import java.util.UUID

/**
 * The cast access window of the media being cast. A token is made for each load; the access it
 * grants lasts the remainingMs that the load's access payload carries (none without a payload), can
 * only be shortened afterwards, and ends for good once revoked. When it ends, onExpired gets the
 * token's session id.
 */
class AccessGuard(private val onExpired: (String) -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val expiry = Runnable { check() }

    @JvmField var sessionId: String? = null
    @JvmField var revoked = false
    @JvmField var deadlineMs = 0L
    @JvmField var warningShown = false
    @JvmField var contentId: String? = null
    @JvmField var targetDeviceId: String? = null
    @JvmField var source: String? = null
    /** The receiver counts the access window itself (it announced local trials). */
    @JvmField var receiverEnforced = false

    /** Makes the token of a new load and starts its access window; returns its session id. */
    @Synchronized
    fun createToken(
        contentId: String,
        targetDeviceId: String,
        source: String,
        accessPayloadJSON: String?,
        isEndingSession: Boolean,
    ): String {
        release()
        val id = UUID.randomUUID().toString()
        val remaining = try {
            if (accessPayloadJSON.isNullOrEmpty()) 0L else JSONObject(accessPayloadJSON).optLong("remainingMs", 0L)
        } catch (_: Exception) {
            0L
        }
        this.sessionId = id
        this.contentId = contentId
        this.targetDeviceId = targetDeviceId
        this.source = source
        this.receiverEnforced = isEndingSession
        this.revoked = false
        this.warningShown = false
        this.deadlineMs = SystemClock.elapsedRealtime() + remaining.coerceIn(0L, MAX_WINDOW_MS)
        reschedule()
        return id
    }

    /** Throws unless a token exists, is not revoked and its window is still open. */
    @Synchronized
    fun ensureAccess() {
        val id = sessionId ?: throw IllegalStateException("No cast access for this media")
        if (revoked || SystemClock.elapsedRealtime() >= deadlineMs) {
            throw IllegalStateException("Cast access expired for session $id")
        }
    }

    /** Plans the next check: the warning shortly before the deadline, else the deadline itself. */
    @Synchronized
    fun reschedule() {
        handler.removeCallbacks(expiry)
        if (sessionId == null || revoked) return
        val now = SystemClock.elapsedRealtime()
        val warnAt = deadlineMs - WARNING_MS
        val next = if (!warningShown && warnAt > now) warnAt else deadlineMs
        handler.postDelayed(expiry, (next - now).coerceAtLeast(0L))
    }

    /** The receiver refused the access: it ends now. */
    fun onAccessFailed() {
        expire()
    }

    /** Forgets the token; nothing is reported. */
    @Synchronized
    fun release() {
        handler.removeCallbacks(expiry)
        sessionId = null
        contentId = null
        targetDeviceId = null
        source = null
        revoked = false
        warningShown = false
        receiverEnforced = false
        deadlineMs = 0L
    }

    private fun check() {
        val now = SystemClock.elapsedRealtime()
        val expired = synchronized(this) {
            if (sessionId == null || revoked) return
            if (now < deadlineMs) {
                if (!warningShown && deadlineMs - now <= WARNING_MS) {
                    warningShown = true
                    Log.i(TAG, "cast access ends in ${deadlineMs - now} ms")
                }
                reschedule()
                false
            } else {
                true
            }
        }
        if (expired) expire()
    }

    private fun expire() {
        val id = synchronized(this) {
            val current = sessionId ?: return
            if (revoked) return
            revoked = true
            handler.removeCallbacks(expiry)
            current
        }
        onExpired(id)
    }

    private companion object {
        const val TAG = "SeeClapCastAccess"
        const val WARNING_MS = 30_000L
        /** The longest window one payload can open. */
        const val MAX_WINDOW_MS = 4L * 60L * 60L * 1000L
    }
}
