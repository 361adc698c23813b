/*
 * Runs the channel-flow block against a producer scope and then checks that the block left the
 * channel closed for sending. If the channel is still open, it reports a misuse error. `create`
 * rebuilds the builder around the same block with new context, capacity and overflow settings, so
 * a fused or re-buffered flow keeps this check.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal class CallbackFlowBuilder<T>(
    val block: Function2<ProducerScope<T>, Continuation<Unit>, Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    public override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // The block must close the channel itself, usually by suspending in `awaitClose` until
        // cancellation. Returning while the scope is still open falls through to `Errors.fail`.
        if (scope.isClosedForSend) {
            return
        }
        Errors.fail(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
            "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
            "See callbackFlow API documentation for the details."
        )
        return
    }

    public override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
