package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A plain socket that counts the bytes received through it, so a connection listener can tell
 * whether a peer sent anything between two events. transferred is set by the listener once the
 * TLS handshake over this socket has received bytes.
 */
public final class CountingSocket extends Socket {
    public final AtomicLong bytesCount = new AtomicLong();
    public volatile boolean transferred;
    private InputStream countedInput;

    @Override
    public synchronized InputStream getInputStream() throws IOException {
        if (this.countedInput == null) {
            this.countedInput = new ByteCountingInputStream(super.getInputStream(), this.bytesCount);
        }
        return this.countedInput;
    }
}
