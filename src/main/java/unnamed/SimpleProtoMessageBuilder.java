package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Builder of a {@link SimpleProtoMessage}, started from its default instance. */
public final class SimpleProtoMessageBuilder extends GeneratedMessageLite.Builder {
    public SimpleProtoMessageBuilder(SimpleProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
