package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to the protobuf message builder beyond being a distinct type.
 */
public final class ExtendedStreamWrapper extends GeneratedMessageLite.Builder {
    public ExtendedStreamWrapper( 
            GeneratedMessageLite source) {
        super(source);
    }
}
