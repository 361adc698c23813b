/*
 * Protobuf lite builder whose constructor hands the given message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ForwardingDataWrapper extends GeneratedMessageLite.Builder {
    public ForwardingDataWrapper(GeneratedMessageLite dataSource) {
        super(dataSource);
    }
}
