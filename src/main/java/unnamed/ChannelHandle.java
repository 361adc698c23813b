package unnamed;

import java.util.concurrent.CancellationException;

/** The receiving side of a producer coroutine's channel. */
public interface ChannelHandle {
    /** Walks the elements as they arrive. */
    ChannelBufferIterator iterator();

    /** Takes the next element, suspending on continuation while there is none. */
    Object awaitSignal(CoroutineContinuation continuation);

    /** Stops receiving: drops what is buffered and cancels the producer with cause. */
    void cancel(CancellationException cause);
}
