package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.StructStatVfs;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * A file opened for writing, either as a RandomAccessFile (a plain path) or as a FileChannel over
 * a content URI's descriptor. Exactly one of raf and channel is set; closing closes every resource
 * that was opened for it.
 */
public final class OutputSink implements Closeable {
    public final RandomAccessFile raf;
    public final FileChannel channel;
    public final ParcelFileDescriptor descriptor;
    private final List<Closeable> closeables;

    public OutputSink(RandomAccessFile raf, FileChannel channel, ParcelFileDescriptor descriptor, List<Closeable> closeables) {
        this.raf = raf;
        this.channel = channel;
        this.descriptor = descriptor;
        this.closeables = closeables;
    }

    /** Writes the first len bytes of buffer at the current position, all of them. */
    public void write(byte[] buffer, int len) throws IOException {
        if (this.raf != null) {
            this.raf.write(buffer, 0, len);
            return;
        }
        ByteBuffer wrapped = ByteBuffer.wrap(buffer, 0, len);
        while (wrapped.hasRemaining()) {
            this.channel.write(wrapped);
        }
    }

    /**
     * Bytes free for this app on the written volume: those of dir when one is given, else those of
     * the open file's file system (fstatvfs). -1 when they cannot be read.
     */
    public long freeSpace(File dir) {
        try {
            if (dir != null) {
                return dir.getUsableSpace();
            }
            FileDescriptor fd = this.descriptor != null ? this.descriptor.getFileDescriptor() : this.raf.getFD();
            StructStatVfs stat = Os.fstatvfs(fd);
            return stat.f_bavail * stat.f_frsize;
        } catch (Exception e) {
            return -1;
        }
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
