package unnamed;

import com.google.protobuf.MessageLite;

/** A lite message's schema: its default instance, the encoded field layout and the objects it names. */
public final class LiteMessageInfo extends MessageInfoBuilder {
    public LiteMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
