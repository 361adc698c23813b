package unnamed

import com.android.billingclient.api.BillingClient
import dev.hyo.openiap.OpenIapError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs one billing request on a connected client and waits for its answer. A request is handed a
 * [ResultCallback2]; whatever it completes that callback with is the value of [execute], and a
 * failure it reports is thrown there. Only the first answer counts.
 */
class BillingRequestExecutor {
  /** A client that is not connected fails at once with openiap's NotPrepared, without a request. */
  suspend fun <T> execute(client: BillingClient, request: Function1<ResultCallback2, Any?>): T {
    if (!client.isReady) {
      throw OpenIapError.NotPrepared
    }
    return suspendCancellableCoroutine { continuation ->
      request.invoke(ResumingCallback(continuation))
    }
  }

  /** Passes a request's first answer to the waiting coroutine; later answers are dropped. */
  private class ResumingCallback<T>(private val continuation: Continuation<T>) : ResultCallback2 {
    private val answered = AtomicBoolean(false)

    @Suppress("UNCHECKED_CAST")
    override fun onValue(value: Any?) {
      if (answered.compareAndSet(false, true)) continuation.resume(value as T)
    }

    override fun onFailure(error: Throwable) {
      if (answered.compareAndSet(false, true)) continuation.resumeWithException(error)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(resultData: ResultData?) {
      if (answered.compareAndSet(false, true)) continuation.resume(resultData as T)
    }

    override fun onError(errorMessage: String?) {
      if (answered.compareAndSet(false, true)) continuation.resumeWithException(IllegalStateException(errorMessage))
    }
  }
}
