package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

/**
 * The start work of a service as [ServiceStartLambda] drives it: its [core] holds a first task that
 * is run and a second task that is awaited, both from hand-written coroutine bodies that pass
 * their own continuation.
 */
class ServiceHolder2(@JvmField val core: Core) {
  class Core(@JvmField val firstTask: Task, @JvmField val secondTask: Pending)

  /** A suspend block run on demand. */
  class Task(private val block: suspend () -> Any?) {
    /** The block's value at once when it completes without suspending, else COROUTINE_SUSPENDED. */
    fun run(continuation: Continuation<Any?>): Any? = block.startCoroutineUninterceptedOrReturn(continuation)
  }

  /** Work already started elsewhere, awaited by its result. */
  class Pending(private val deferred: Deferred<*>) {
    /** The result at once when it is ready, else COROUTINE_SUSPENDED; a failure is rethrown. */
    fun await(continuation: Continuation<Any?>): Any? =
      (suspend { deferred.await() }).startCoroutineUninterceptedOrReturn(continuation)
  }
}
