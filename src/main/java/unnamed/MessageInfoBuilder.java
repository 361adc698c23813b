package unnamed;

import com.google.protobuf.MessageLite;

/**
 * A lite message's schema as its generated code gives it: the default instance, the encoded field
 * layout and the objects that layout names. The message base classes hand it to the runtime as the
 * message info.
 */
public class MessageInfoBuilder {
    public final MessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoBuilder(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
