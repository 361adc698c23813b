package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * A file opened for reading, either as a RandomAccessFile (a plain path) or as a FileChannel (a
 * content URI's descriptor). Exactly one of raf and channel is set; closing closes every resource
 * that was opened for it.
 */
public final class FileSource implements Closeable {
    public final RandomAccessFile raf;
    public final FileChannel channel;
    private final List<Closeable> closeables;

    public FileSource(RandomAccessFile raf, FileChannel channel, List<Closeable> closeables) {
        this.raf = raf;
        this.channel = channel;
        this.closeables = closeables;
    }

    /** Reads up to len bytes into buffer at off from the current position; -1 at the end of the file. */
    public int read(byte[] buffer, int off, int len) throws IOException {
        if (this.raf != null) {
            return this.raf.read(buffer, off, len);
        }
        return this.channel.read(ByteBuffer.wrap(buffer, off, len));
    }

    /** Closes every resource, in order; the first failure is rethrown once all were tried. */
    @Override
    public void close() throws IOException {
        IOException failure = null;
        for (Closeable closeable : this.closeables) {
            try {
                closeable.close();
            } catch (IOException e) {
                if (failure == null) failure = e;
                else failure.addSuppressed(e);
            }
        }
        if (failure != null) throw failure;
    }
}
