package unnamed;

import kotlinx.serialization.encoding.Encoder;

/** Writes values to a kotlinx.serialization encoder. */
public final class ValueEncoder {
    public final Encoder encoder;

    public ValueEncoder(Encoder encoder) {
        this.encoder = encoder;
    }

    /** The encoder for the one value an inline class of the given descriptor wraps. */
    public ValueEncoder beginInline(TypeDescriptor descriptor) {
        return new ValueEncoder(this.encoder.encodeInline(descriptor.descriptor));
    }

    public void writeByte(byte value) {
        this.encoder.encodeByte(value);
    }
}
