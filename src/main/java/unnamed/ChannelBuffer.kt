package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

/**
 * The buffer between a producer coroutine and its consumers: kotlinx's [Channel] of the given
 * capacity, reachable from this copy of the coroutine machinery. Written in Kotlin because the
 * channel's trySend answers with an inline class that only Kotlin can call for.
 */
class ChannelBuffer(capacity: Int) {
    @JvmField
    val channel: Channel<Any?> = Channel(capacity)

    /** Adds element without suspending; the answer is the channel's result of the attempt. */
    fun trySend(element: Any?): Any? = channel.trySend(element)

    /**
     * Closes the channel with cause; with cancel, also drops the elements still buffered and fails
     * the consumers. True when this call closed it.
     */
    fun closeOrCancel(cause: Throwable?, cancel: Boolean): Boolean {
        val closed = channel.close(cause)
        if (cancel) {
            channel.cancel(cause as? CancellationException ?: CancellationException(cause?.message, cause))
        }
        return closed
    }

    /** Closes the channel with cause, after which no element can be sent. True when this call closed it. */
    fun close(cause: Throwable?): Boolean = channel.close(cause)

    /** Sends element, suspending on continuation while the buffer is full. */
    fun send(continuation: Continuation2, element: Any?): Any? {
        val send: suspend () -> Unit = { channel.send(element) }
        return send.startCoroutineUninterceptedOrReturn(ContinuationBridge.toKotlin(continuation))
    }

    companion object {
        /** Takes the next element of buffer, suspending on continuation while it is empty. */
        @JvmStatic
        fun receive(buffer: ChannelBuffer, continuation: Continuation<Any?>): Any? {
            val receive: suspend () -> Any? = { buffer.channel.receive() }
            return receive.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
