package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.ChannelIterator;

/** Walks the elements of a {@link ChannelBuffer} as they arrive, through its channel's iterator. */
public final class ChannelBufferIterator implements ChannelIterator<Object> {
    private final ChannelIterator<Object> delegate;

    public ChannelBufferIterator(ChannelBuffer buffer) {
        this.delegate = buffer.channel.iterator();
    }

    @Override
    public Object hasNext(Continuation<? super Boolean> continuation) {
        return delegate.hasNext(continuation);
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
