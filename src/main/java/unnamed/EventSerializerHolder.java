/*
 * Singleton TypeAdapter for EncodedEvent whose static block registers with ClassMapper a
 * descriptor nested four deep, tagged 1 innermost to 4 outermost. Its encode never returns: a null
 * value ends in a NullPointerException from throw null, and any other value in a
 * ClassCastException.
 */
package unnamed;

public final class EventSerializerHolder implements TypeAdapter {
    public static final EventSerializerHolder INSTANCE = new EventSerializerHolder();

    static {
        Class<EncodedEvent> innerClass = EncodedEvent.class;
        Class<EncodedEvent> middleClass = EncodedEvent.class;
        Class<EncodedEvent> outerClass = EncodedEvent.class;
        ClassMapper.register(DescriptorFactory.attach(EncodedEvent.class, ClassMapper.tag(4, DescriptorFactory.attach(outerClass, ClassMapper.tag(3, DescriptorFactory.attach(middleClass, ClassMapper.tag(2, DescriptorFactory.attach(innerClass, new EventFieldTag(1)))))))));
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
