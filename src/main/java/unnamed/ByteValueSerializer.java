/*
 * A single shared instance reads and writes one byte through ValueDecoder and ValueEncoder;
 * getDescriptor wraps the descriptor of kotlinx.serialization's byte serializer in a new
 * TypeDescriptor on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ByteSerializer;

/** Writes and reads a single byte; kotlinx.serialization's byte serializer describes it. */
public final class ByteValueSerializer implements ValueSerializer {
    public static final ByteValueSerializer INSTANCE = new ByteValueSerializer();

    public final KSerializer<Byte> serializer = ByteSerializer.INSTANCE;

    private ByteValueSerializer() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decoder.readByte();
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return new TypeDescriptor(this.serializer.getDescriptor());
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // The cast throws ClassCastException when value is not a Byte.
        encoder.writeByte((Byte) value);
    }
}
