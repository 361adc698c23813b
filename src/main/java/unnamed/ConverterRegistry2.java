/*
 * Singleton adapter whose class initializer registers a descriptor chain for EncodedRecord with
 * ClassMapper when the class is first loaded.
 */
package unnamed;

public final class ConverterRegistry2 implements TypeAdapter {
    public static final ConverterRegistry2 INSTANCE = new ConverterRegistry2();

    static {
        Class<EncodedRecord> type1 = EncodedRecord.class;
        Class<EncodedRecord> type2 = EncodedRecord.class;
        Class<EncodedRecord> type3 = EncodedRecord.class;
        // The chain is built inside-out: EncoderFactory(1) is innermost, then it is wrapped with
        // tags 2, 3 and 4 in turn, and every layer is bound to EncodedRecord.
        ClassMapper.register(DescriptorFactory.forType(EncodedRecord.class, ClassMapper.withTag(4, DescriptorFactory.forType(type3, ClassMapper.withTag(3, DescriptorFactory.forType(type2, ClassMapper.withTag(2, DescriptorFactory.forType(type1, new EncoderFactory(1)))))))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
