package unnamed

import androidx.concurrent.futures.await
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Awaits a [ListenableFuture] from a hand-written coroutine body. */
object FutureAwait {
  /**
   * The future's value at once when it is already done; otherwise COROUTINE_SUSPENDED, and
   * [continuation] is resumed with the value (or the failure) once the future completes.
   */
  @JvmStatic
  fun await(future: ListenableFuture<*>, continuation: Continuation<Any?>): Any? =
    (suspend { future.await() }).startCoroutineUninterceptedOrReturn(continuation)
}
