package unnamed;

import java.io.IOException;

/** Failures of the app's network and stream readers. */
public final class CatalogueLog {
    private CatalogueLog() {
    }

    /** Never returns: throws an IOException with the given message. */
    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }

    /** Never returns: throws an IllegalStateException with the given message. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Never returns: throws an IllegalStateException whose message is prefix then the subject. */
    public static void failWith(Object subject, String prefix) {
        throw new IllegalStateException(prefix + subject);
    }
}
