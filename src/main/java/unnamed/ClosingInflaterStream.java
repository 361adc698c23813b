package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Inflates a deflate-encoded body and frees the native inflater when the stream is closed, which
 * InflaterInputStream does not do for an inflater it was handed.
 */
public final class ClosingInflaterStream extends InflaterInputStream {
    public ClosingInflaterStream(InputStream input, Inflater inflater, int bufferSize) {
        super(input, inflater, bufferSize);
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            inf.end();
        }
    }
}
