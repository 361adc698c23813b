package unnamed;

import java.io.File;

/**
 * A response body as DohFetch read it: the bytes when it stayed in memory, or the file it was
 * spilled to (bytes then empty), and the number of body bytes either way.
 */
public final class BodyReadResult {
    public final byte[] bytes;
    public final File file;
    public final int byteCount;

    public BodyReadResult(byte[] bytes, File file, int byteCount) {
        this.bytes = bytes;
        this.file = file;
        this.byteCount = byteCount;
    }
}
