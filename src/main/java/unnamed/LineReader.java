/*
 * Reads newline-terminated lines from a file stream through an 8 KB buffer, decoding each line
 * with the single supported charset. position and limit mark the unread window of the buffer;
 * readLine first scans that window for a line feed and, when a line spans refills, gathers the
 * pieces in a LineBuffer. Every state change happens while holding the stream's monitor, and close
 * drops the buffer so later reads throw.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public int limit;
    public byte[] buffer;
    public final FileInputStream in;
    public int position;

    public LineReader(FileInputStream inputStream, Charset charset) {
        // A null charset, or any charset other than LineCharsets.SUPPORTED, throws.
        if (charset != null) {
            if (charset.equals(LineCharsets.SUPPORTED)) {
                this.in = inputStream;
                this.charset = charset;
                this.buffer = new byte[8192];
                return;
            }
            ErrorLog.reportError("Unsupported encoding");
            throw null;
        }
        throw null;
    }

    /**
     * Returns the next line without its terminator; at end of stream EOFException is thrown, so a
     * final line with no line feed is never returned.
     */
    public final String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buffer != null) {
                // Refills only when the window is empty; position and limit start at 0, so the
                // first call always reads.
                if (this.position >= this.limit) {
                    InputStream inputStream = this.in;
                    byte[] bytes = this.buffer;
                    int read = inputStream.read(bytes, 0, bytes.length);
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.position = 0;
                    this.limit = read;
                }
                int index = this.position;
                while (index != this.limit) {
                    if (this.buffer[index] == 10) {
                        int start = this.position;
                        int end = index;
                        // A CR just before the LF is dropped when it lies in this buffer. Example:
                        // window bytes 'ab\r\n' from 0 give index 3, end 2, the string 'ab' and
                        // position 4.
                        if (index != start) {
                            int beforeNewline = index - 1;
                            if (this.buffer[beforeNewline] == 13) {
                                end = beforeNewline;
                            }
                        }
                        String str = new String(this.buffer, start, end - start, this.charset.name());
                        this.position = index + 1;
                        return str;
                    }
                    index++;
                }
                // The line runs past the buffer: the rest of the window is copied out, with 80
                // spare bytes of capacity, and the buffer is refilled until a line feed appears.
                LineBuffer lineBuffer = new LineBuffer(this, (this.limit - this.position) + 80);
                while (true) {
                    lineBuffer.write(this.buffer, this.position, this.limit - this.position);
                    // Marks the buffer as consumed in case the read below fails.
                    this.limit = -1;
                    InputStream inputStream2 = this.in;
                    byte[] bytes2 = this.buffer;
                    int read2 = inputStream2.read(bytes2, 0, bytes2.length);
                    if (read2 == -1) {
                        throw new EOFException();
                    }
                    this.position = 0;
                    this.limit = read2;
                    for (int i = 0; i != this.limit; i++) {
                        if (this.buffer[i] == 10) {
                            int start2 = this.position;
                            // Bytes before the line feed are appended; no CR check is made on this
                            // path.
                            if (i != start2) {
                                lineBuffer.write(this.buffer, start2, i - start2);
                            }
                            // position moves past the line feed so the next call starts on the
                            // following line.
                            this.position = i + 1;
                            return lineBuffer.toString();
                        }
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // A second close does nothing because the buffer is already null.
        synchronized (this.in) {
            if (this.buffer != null) {
                this.buffer = null;
                this.in.close();
            }
        }
    }
}
