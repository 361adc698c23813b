/*
 * Registers an encoder descriptor for RecordType when the class loads; encode never completes
 * normally, throwing NullPointerException for a null first argument and ClassCastException
 * otherwise.
 */
package unnamed;

public final class TypeCheckedConsumer implements TypeAdapter {
    public static final TypeCheckedConsumer INSTANCE = new TypeCheckedConsumer();

    static {
        ClassMapper.register(DescriptorFactory.defaultDescriptor(RecordType.class, new EncoderFactory(1)));
    }

    @Override // unnamed.TypeAdapter
    public final void encode(Object resolvedObject, Object input) {
        if (resolvedObject == null) {
            Encoder encoder = (Encoder) input;
            throw null;
        }
        throw new ClassCastException();
    }
}
