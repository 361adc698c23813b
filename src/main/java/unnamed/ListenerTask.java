package unnamed;

import java.io.InputStream;

/**
 * Hands headers or received messages of a call to its listener on the call executor. Messages that
 * arrive after the close are drained and dropped.
 */
public final class ListenerTask implements Runnable {
    public final TaggedHolder holder;
    public final Asn1Accumulator producer;
    public final CallHeaders headers;

    public ListenerTask(TaggedHolder holder, Asn1Accumulator producer) {
        this.holder = holder;
        this.producer = producer;
        this.headers = null;
    }

    public ListenerTask(TaggedHolder holder, CallHeaders headers) {
        this.holder = holder;
        this.producer = null;
        this.headers = headers;
    }

    @Override
    public void run() {
        ClientCallState state = (ClientCallState) holder.tertiary;
        if (producer == null) {
            if (!state.closed) {
                state.listener.onHeaders(headers);
            }
            return;
        }
        InputStream message;
        while ((message = producer.next()) != null) {
            if (!state.closed) {
                state.listener.onMessage(message);
            }
        }
    }
}
