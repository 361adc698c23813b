package unnamed;

import kotlinx.serialization.encoding.Decoder;

/** Reads values from a kotlinx.serialization decoder. */
public final class ValueDecoder {
    public final Decoder decoder;

    public ValueDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    /** The decoder for the one value an inline class of the given descriptor wraps. */
    public ValueDecoder beginInline(TypeDescriptor descriptor) {
        return new ValueDecoder(this.decoder.decodeInline(descriptor.descriptor));
    }

    public byte readByte() {
        return this.decoder.decodeByte();
    }
}
