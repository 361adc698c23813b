package unnamed;

/**
 * A message that knows its encoded size and writes itself field by field. MessageWriter uses both
 * to write a message as a length-delimited field.
 */
public interface SerializableMessage {
    int getSerializedSize();

    void writeTo(MessageWriter output);

    boolean isInitialized();
}
