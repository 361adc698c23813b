package unnamed;

import com.google.protobuf.MessageLite;

/** A lite message's schema, handed to the runtime like any {@link MessageInfoBuilder}. */
public final class oik extends MessageInfoBuilder {
    public oik(MessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
