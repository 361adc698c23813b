package unnamed;

import androidx.tracing.Trace;

/**
 * Fits trace section labels to the length the system trace accepts.
 */
public final class TraceText {
    private TraceText() {
    }

    /** Returns label unchanged when it fits, else its first MAX_TRACE_LABEL_LENGTH characters. */
    public static String wrap(String label) {
        if (label.length() <= Trace.MAX_TRACE_LABEL_LENGTH) {
            return label;
        }
        return label.substring(0, Trace.MAX_TRACE_LABEL_LENGTH);
    }
}
