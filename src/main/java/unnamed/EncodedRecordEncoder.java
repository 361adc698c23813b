package unnamed;

public final class EncodedRecordEncoder implements ValueEncoder {
    public static final EncodedRecordEncoder INSTANCE;

    static {
        EncodedRecordEncoder encoder = new EncodedRecordEncoder();
        INSTANCE = encoder;
        ClassMapper.register(ClassMapper.forType(EncodedRecord.class, ClassMapper.withOrdinal(3, ClassMapper.forType(EncodedRecord.class, ClassMapper.withOrdinal(2, ClassMapper.forType(EncodedRecord.class, new FieldOption(1)))))));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) {
        if (value == null) {
            // Only the context is cast; encoding never completes.
            Encoder encoder = (Encoder) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
