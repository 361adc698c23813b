package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the user for a runtime permission from a hand-written coroutine body. */
object PermissionRequests {
  private val nextRequestCode = AtomicInteger(7100)

  /**
   * true or false at once when the permission is already granted or there is nothing to ask;
   * otherwise COROUTINE_SUSPENDED, and [continuation] is resumed with whether the user granted it.
   */
  @JvmStatic
  fun request(context: ReactApplicationContext, permission: String, continuation: Continuation<Any?>): Any? =
    (suspend { awaitPermission(context, permission) }).startCoroutineUninterceptedOrReturn(continuation)

  private suspend fun awaitPermission(context: ReactApplicationContext, permission: String): Boolean {
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
      return true
    }
    val activity = context.currentActivity as? PermissionAwareActivity
      ?: throw Error("Cannot request $permission: no current Activity that can ask for permissions!")
    val requestCode = nextRequestCode.getAndIncrement()
    return suspendCancellableCoroutine { cont ->
      val listener = PermissionListener { code, _, grantResults ->
        if (code != requestCode) {
          false
        } else {
          val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
          if (cont.isActive) cont.resume(granted)
          true
        }
      }
      UiThreadUtil.runOnUiThread { activity.requestPermissions(arrayOf(permission), requestCode, listener) }
    }
  }
}
