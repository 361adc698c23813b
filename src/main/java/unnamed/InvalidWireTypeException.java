package unnamed;

/**
 * Thrown when detecting an invalid wire type.
 */
public final class InvalidWireTypeException extends com.google.protobuf.InvalidProtocolBufferException {

    /**
     * The message is fixed; no detail about the offending tag is kept.
     */
    public InvalidWireTypeException() {
      super("Protocol message tag had invalid wire type.");
    }
}
