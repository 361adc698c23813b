package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;

/** The messages a stream received and not yet handed on, taken one at a time with next. */
public final class Asn1Accumulator {
    private final ArrayDeque<byte[]> messages = new ArrayDeque<>();

    public final synchronized void add(byte[] message) {
        messages.add(message);
    }

    /** The next message, or null when none is left. */
    public final synchronized InputStream next() {
        byte[] message = messages.poll();
        return message != null ? new ByteArrayInputStream(message) : null;
    }
}
