package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** An output stream that counts what was written to it. */
public final class ResourceSink {
    public final OutputStream output;
    public long written;

    public ResourceSink(OutputStream output) {
        this.output = output;
    }

    public void write(byte[] data) throws IOException {
        output.write(data);
        written += data.length;
    }

    public void close() throws IOException {
        output.close();
    }
}
