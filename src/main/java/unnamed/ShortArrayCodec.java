/*
 * Codec for ShortArray values. It reads elements one at a time into a growable ShortArrayBuilder,
 * and writes the first count shorts of an array through per-index encoders taken from the
 * descriptor.
 */
package unnamed;

public final class ShortArrayCodec extends Codec {
    public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(EmptyShortArrays.REGISTRY);

    public ShortArrayCodec(CodecRegistry codecRegistry) {
        super(codecRegistry);
    }

    @Override
    public final int getSize(Object obj) {
        return ((ShortArray) obj).values.length;
    }

    @Override
    public final void readElement(Reader2 reader2, int i, Object obj) {
        ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder) obj;
        short n = reader2.decoderFor(this.descriptor, i).decodeShort();
        // reserveOne runs before the store, which writes the decoded value at position and then
        // moves position forward by one.
        Builders.reserveOne(shortArrayBuilder);
        short[] sArr = shortArrayBuilder.buffer;
        int i2 = shortArrayBuilder.position;
        shortArrayBuilder.position = i2 + 1;
        sArr[i2] = n;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = ((ShortArray) obj).values;
        ShortArrayBuilder shortArrayBuilder = new ShortArrayBuilder();
        // The builder starts on the array itself with position at its end, so decoded elements are
        // appended after the existing values; ensureCapacity(10) runs before the builder is
        // returned.
        shortArrayBuilder.buffer = sArr;
        shortArrayBuilder.position = sArr.length;
        shortArrayBuilder.ensureCapacity(10);
        return shortArrayBuilder;
    }

    @Override
    public final Object newEmpty() {
        return new ShortArray(new short[0]);
    }

    @Override
    public final void writeElements(Writer writer, Object obj, int i) {
        short[] sArr = ((ShortArray) obj).values;
        // The count comes from the caller and only that many values are written; a count above the
        // array length throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            ((StreamWriter) writer).encoderFor(this.descriptor, i2).encodeShort(sArr[i2]);
        }
    }
}
