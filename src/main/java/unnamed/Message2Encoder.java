package unnamed;

public final class Message2Encoder implements ValueEncoder {

    public static final Message2Encoder INSTANCE;

    static {
        Message2Encoder encoder = new Message2Encoder();
        INSTANCE = encoder;
        ClassMapper.register(DescriptorFactory.forClass(Message2.class, ClassMapper.withIndex(3, DescriptorFactory.forClass(Message2.class, ClassMapper.withIndex(2, DescriptorFactory.forClass(Message2.class, new Option(1)))))));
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
