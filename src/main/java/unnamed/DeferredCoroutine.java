/*
 * Coroutine that owns a ChannelBuffer and hands every channel operation to it: send, trySend,
 * iteration and receive. The coroutine's lifecycle closes the buffer. Normal completion closes it
 * with no cause, failure closes or cancels it with the throwable, and cancellation cancels the
 * buffer before it cancels the coroutine itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DeferredCoroutine extends CoroutineBase implements ProducerChannel, ChannelHandle {
    public final ChannelBuffer state;

    public DeferredCoroutine(Strategy strategy, ChannelBuffer channel) {
        super(strategy, true);
        this.state = channel;
    }

    @Override
    public final Object transform(Object obj) {
        return this.state.trySend(obj);
    }

    @Override
    public final void onFailure(Throwable th, boolean handled) {
        // When the buffer was already closed and the failure is not marked handled, the throwable
        // is passed to odh.a together with this coroutine's context.
        if (!this.state.closeOrCancel(th, false) && !handled) {
            odh.a(this.context, th);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        this.state.close(null);
    }

    @Override
    public final Object sendElement(Continuation2 continuation, Object obj) {
        return this.state.send(continuation, obj);
    }

    @Override
    public final void cancel(CancellationException cause) {
        if (isCancelled()) {
            return;
        }
        // An already-cancelled coroutine is left alone. A null cause is replaced by a
        // CancelledJobException that carries cancellationMessage() and this job.
        completeExceptionally(cause == null ? new CancelledJobException(cancellationMessage(), null, this) : cause);
    }

    @Override
    public final void completeExceptionally(Throwable th) {
        CancellationException cancellation = lj5.W(this, th);
        // The buffer and the coroutine receive the same CancellationException, with the buffer
        // first. This call passes true to closeOrCancel, while onFailure and tryCancel pass false.
        this.state.closeOrCancel(cancellation, true);
        cancelCoroutine(cancellation);
    }

    @Override
    public final ChannelBufferIterator iterator() {
        return new ChannelBufferIterator(this.state);
    }

    @Override
    public final boolean tryCancel(Throwable th) {
        // Returns the result of closeOrCancel and leaves the coroutine's own job state untouched.
        return this.state.closeOrCancel(th, false);
    }

    @Override
    public final Object awaitSignal(CoroutineContinuation suspendPoint) {
        return ChannelBuffer.receive(this.state, suspendPoint);
    }
}
