package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no state or behavior of its own; the source is only passed to the protobuf message builder.
 */
public final class ReaderAdapter extends GeneratedMessageLite.Builder {
    public ReaderAdapter(GeneratedMessageLite source) {
        super(source);
    }
}
