/*
 * Singleton encoder whose static initializer registers in ClassMapper a mapping from RecordMessage
 * to a ValueCodec with option 1, once when the class loads.
 */
package unnamed;

public final class RecordSerializerRegistry implements ValueEncoder {
    public static final RecordSerializerRegistry INSTANCE = new RecordSerializerRegistry();

    static {
        ClassMapper.register(ClassMapper.map(RecordMessage.class, new ValueCodec(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderOutput output = (EncoderOutput) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
