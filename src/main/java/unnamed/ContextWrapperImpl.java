/*
 * Builder subclass that only passes its owning GeneratedMessageLite to the base Builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ContextWrapperImpl extends GeneratedMessageLite.Builder {
    public ContextWrapperImpl(GeneratedMessageLite owner) {
        super(owner);
    }
}
