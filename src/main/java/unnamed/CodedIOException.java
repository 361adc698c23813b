/*
 * An IOException that carries a numeric error code chosen by each constructor.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {
    public final int errorCode;

    public CodedIOException() {
        // The no-argument form falls back to the fixed code 2008.
        this.errorCode = 2008;
    }

    public CodedIOException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public CodedIOException(int errorCode, Exception cause, String message) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public CodedIOException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
