package unnamed;

import androidx.compose.runtime.ComposerKt;

/** Internal errors of the composition runtime. */
public final class RuntimeErrors {
    private RuntimeErrors() {
    }

    /** Throws the runtime's internal error for message; it never returns. */
    public static void fail(String message) {
        ComposerKt.composeRuntimeError(message);
    }
}
