@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * A channel flow whose producer is [block], compiled suspend code taking the producer scope and its
 * continuation: each collection runs the block once against the channel it fills. The library's
 * own builder of this kind is private to its package.
 */
internal open class ChannelFlowBuilder<T>(
    private val block: Function2<ProducerScope<T>, Continuation<Unit>, Any?>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /** The same block with the fused context, capacity and overflow policy. */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelFlowBuilder(block, context, capacity, onBufferOverflow)

    /** Runs the block on scope; it either completes at once or suspends on this call's continuation. */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            @Suppress("UNCHECKED_CAST")
            block.invoke(scope, continuation as Continuation<Unit>)
        }
    }

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
