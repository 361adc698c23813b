package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a handoff response body as text: at most 32 KiB, strict UTF-8. A longer body or
 * malformed UTF-8 fails.
 */
public final class StreamText {
    public static final int MAX_BYTES = 32768;

    private StreamText() {
    }

    public static String read(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int total = 0;
        int count;
        while ((count = input.read(buffer)) >= 0) {
            total += count;
            if (total > MAX_BYTES) {
                Failures.fail();
                throw null;
            }
            out.write(buffer, 0, count);
        }
        return Base64Codec.toUtf8String(out.toByteArray());
    }
}
