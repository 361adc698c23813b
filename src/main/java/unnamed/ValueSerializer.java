package unnamed;

/**
 * Turns one kind of value into the calls of a {@link ValueEncoder} and back out of a
 * {@link ValueDecoder}; getDescriptor() says what the encoded form looks like.
 */
public interface ValueSerializer {
    Object deserialize(ValueDecoder decoder);

    TypeDescriptor getDescriptor();

    void serialize(ValueEncoder encoder, Object value);
}
