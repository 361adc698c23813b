package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** A field tag whose wire type protobuf does not know. */
public final class bed extends InvalidProtocolBufferException.InvalidWireTypeException {
    public bed() {
        super("Protocol message tag had invalid wire type.");
    }
}
