/*
 * Runs a producer block into a channel-backed flow and, once collection ends, fails with an
 * awaitClose hint if the block left the channel open; copyWith keeps the block but swaps context,
 * capacity and overflow handling.
 */
package unnamed

import kotlin.coroutines.Continuation

internal class CallbackFlowBuilder<T>(
    val block: Function2<ProducerScope<T>, Continuation<Unit>, Any?>,
    context: Strategy,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    public override suspend fun collectTo(scope: DeferredCoroutine<T>) {
        super.collectTo(scope)
        // super.collectTo has already run the block, so a channel still open for send here means
        // the block returned without closing it.
        if (scope.state.isClosedForSend()) {
            return
        }
        Errors.fail(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
            "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
            "See callbackFlow API documentation for the details."
        )
        return
    }

    public override fun copyWith(context: Strategy, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
