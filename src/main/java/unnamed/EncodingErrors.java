package unnamed;

import com.google.firebase.encoders.EncodingException;

/** Failures of the encoders. */
public final class EncodingErrors {
    private EncodingErrors() {
    }

    /** Fails the encoding under way with message; it never returns. */
    public static void fail(String message) {
        throw new EncodingException(message);
    }
}
