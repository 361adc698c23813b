package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** A field tag with a wire type that protobuf does not have. */
public final class iig extends InvalidProtocolBufferException.InvalidWireTypeException {
    public iig() {
        super("Protocol message tag had invalid wire type.");
    }
}
