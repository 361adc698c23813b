/*
 * Singleton TypeAdapter for EncodedRecord whose static block registers a descriptor nested three
 * deep, tagged 1 innermost to 3 outermost. encode never returns: null ends in a
 * NullPointerException from throw null, and any other value in a ClassCastException.
 */
package unnamed;

public final class RecordSerializerHolder implements TypeAdapter {
    public static final RecordSerializerHolder INSTANCE = new RecordSerializerHolder();

    static {
        Class<EncodedRecord> innerClass = EncodedRecord.class;
        Class<EncodedRecord> middleClass = EncodedRecord.class;
        ClassMapper.register(DescriptorFactory.wrap(EncodedRecord.class, DescriptorFactory.tag(3, DescriptorFactory.wrap(middleClass, DescriptorFactory.tag(2, DescriptorFactory.wrap(innerClass, new RecordFieldTag(1)))))));
    }

    @Override
    public final void encode(Object o, Object o1) {
        if (o == null) {
            EncoderContext context = (EncoderContext) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
