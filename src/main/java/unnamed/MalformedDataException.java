/*
 * IOException subtype carrying a message and, optionally, a cause.
 */
package unnamed;

import java.io.IOException;

public final class MalformedDataException extends IOException {
    public MalformedDataException(String str) {
        super(str);
    }

    public MalformedDataException(String str, Throwable th) {
        super(str, th);
    }
}
