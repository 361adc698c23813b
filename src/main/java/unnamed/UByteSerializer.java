/*
 * Serializes UByteBox values as a single inline byte under a descriptor named kotlin.UByte, built
 * on ByteValueSerializer. serialize and deserialize both open that inline descriptor before
 * touching the byte, so the two stay symmetric.
 */
package unnamed;

public final class UByteSerializer implements ValueSerializer
{
    public static final UByteSerializer INSTANCE;
    public static final InlineDescriptor descriptor;

    static {
        INSTANCE = new UByteSerializer();
        descriptor = InlineDescriptors.create(ByteValueSerializer.INSTANCE, "kotlin.UByte");
    }

    public final Object deserialize(final ValueDecoder decoder) {
        return new UByteBox(decoder.beginInline(UByteSerializer.descriptor).readByte());
    }

    public final TypeDescriptor getDescriptor() {
        return UByteSerializer.descriptor;
    }

    public final void serialize(final ValueEncoder encoder, final Object o) {
        final byte value = ((UByteBox)o).value;
        encoder.beginInline(UByteSerializer.descriptor).writeByte(value);
    }
}
