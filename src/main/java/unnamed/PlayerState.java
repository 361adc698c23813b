package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The stream a DLNA gateway serves from a VLC player: chunks the player wrote, waiting to go to
 * the renderer's connection (sink). closed is set when the player stopped for good; the rest is
 * still drained.
 */
public final class PlayerState {
    public final LinkedBlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();
    public final OutputStream sink;
    public volatile boolean closed;

    public PlayerState(OutputStream sink) {
        this.sink = sink;
    }

    /** Writes the queued chunks to the sink; closes it after the last when closed is set. */
    public synchronized void drain() throws IOException {
        byte[] chunk;
        while ((chunk = chunks.poll()) != null) {
            sink.write(chunk);
        }
        sink.flush();
        if (closed) {
            sink.close();
        }
    }
}
