/*
 * Builds SourceAdapter and SinkAdapter instances over files, sockets and plain input streams, each
 * paired with an okio Timeout. The socket variants create one SocketTimeout and use it both for an
 * inner adapter on the socket stream and for an outer adapter that wraps that inner one.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Objects;

import okio.Timeout;

public abstract class IoStreams {
    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception escapes unchanged.
        // Callers write throw rethrow(...) only so the compiler treats the branch as ending.
        throw (T) thrown;
    }

    public static SinkAdapter createFileSink(File file) {
        try {
            // A null file throws NullPointerException before any stream is opened. The stream is
            // opened with append false, so an existing file is truncated.
            file.getClass();
            return new SinkAdapter(1, new FileOutputStream(file, false), new Timeout());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final SourceAdapter createFileSource(File file) {
        try {
            file.getClass();
            // A file source gets Timeout.NONE, while the stream source below gets a fresh
            // Timeout.
            return new SourceAdapter(new FileInputStream(file), Timeout.NONE);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final SinkAdapter createSocketSink(Socket socket) throws IOException {
        SocketTimeout timeout = new SocketTimeout(socket);
        SinkAdapter sink = new SinkAdapter(1, Objects.requireNonNull(socket.getOutputStream()), timeout);
        return new SinkAdapter(0, timeout, sink);
    }

    public static final SourceAdapter createSocketSource(Socket socket) throws IOException {
        SocketTimeout timeout = new SocketTimeout(socket);
        SourceAdapter source = new SourceAdapter(Objects.requireNonNull(socket.getInputStream()), timeout);
        return new SourceAdapter(timeout, source);
    }

    public static final SourceAdapter createStreamSource(InputStream inputStream) {
        inputStream.getClass();
        return new SourceAdapter(inputStream, new Timeout());
    }
}
