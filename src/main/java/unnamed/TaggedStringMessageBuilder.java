package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builds a {@link TaggedStringMessage}, starting from the given default instance. */
public final class TaggedStringMessageBuilder extends GeneratedMessageLite.Builder {
    public TaggedStringMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
