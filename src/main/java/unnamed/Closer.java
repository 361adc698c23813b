package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes things whose close failures the caller has no use for. */
public final class Closer {
    private Closer() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // The caller is already failing or done with it; a failed close changes nothing.
        }
    }
}
