/*
 * A protobuf-lite builder that only passes its default instance to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrapperDelegate extends GeneratedMessageLite.Builder {
    public WrapperDelegate(GeneratedMessageLite config) {
        super(config);
    }
}
