package unnamed;

import androidx.tracing.Trace;

/** Names of trace sections, cut to the longest label the system tracer accepts. */
public final class TraceSections {
    private TraceSections() {
    }

    public static String sectionName(String label) {
        return label.length() <= Trace.MAX_TRACE_LABEL_LENGTH ? label : label.substring(0, Trace.MAX_TRACE_LABEL_LENGTH);
    }
}
