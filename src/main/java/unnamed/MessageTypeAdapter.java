/*
 * Singleton TypeAdapter whose static initializer runs once, when the class loads. It registers
 * with ClassMapper a Message2 descriptor built from Option(1), then wrapped with 2 and again with
 * 3.
 */
package unnamed;

public final class MessageTypeAdapter implements TypeAdapter {
    public static final MessageTypeAdapter INSTANCE = new MessageTypeAdapter();

    static {
        ClassMapper.register(DescriptorFactory.forClass(Message2.class, ClassMapper.wrap(3, DescriptorFactory.forClass(Message2.class, ClassMapper.wrap(2, DescriptorFactory.forClass(Message2.class, new Option(1)))))));
    }

    @Override
    public final void write(Object value, Object encoder) {
        if (value == null) {
            Encoder target = (Encoder) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
