package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A response body being read: its stream, the length the server announced (-1 when unknown) and
 * the count of bytes received so far. Closing it closes the stream and the connection.
 */
public final class OpenedStream implements Closeable {
    public final HttpURLConnection connection;
    public final InputStream stream;
    public final long contentLength;
    public final AtomicLong bytesRead;

    public OpenedStream(HttpURLConnection connection, InputStream stream, long contentLength, AtomicLong bytesRead) {
        this.connection = connection;
        this.stream = stream;
        this.contentLength = contentLength;
        this.bytesRead = bytesRead;
    }

    @Override
    public void close() throws IOException {
        try {
            this.stream.close();
        } finally {
            this.connection.disconnect();
        }
    }
}
