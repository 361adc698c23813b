package unnamed;

import java.io.IOException;

/**
 * Handles a failure to load React Native's native libraries at start. The app cannot run without
 * them, so the failure is rethrown unchecked with the original as its cause.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** Throws a RuntimeException wrapping error; the caller's code after it never runs. */
    public static void handle(IOException error) {
        throw new RuntimeException(error);
    }
}
