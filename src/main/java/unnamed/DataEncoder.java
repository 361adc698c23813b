/*
 * Singleton ValueEncoder whose static initializer registers a nested tag descriptor with
 * ClassMapper. Its encode method never writes any output.
 */
package unnamed;

public final class DataEncoder implements ValueEncoder {
    public static final DataEncoder INSTANCE;

    static {
        DataEncoder dataEncoder = new DataEncoder();
        INSTANCE = dataEncoder;
        // The descriptor nests TagAnnotationImpl(1) under withTag(2) and then withTag(3), each
        // layer wrapped by withProperty for TagAnnotation.
        ClassMapper.register(DescriptorFactory.withProperty(TagAnnotation.class, DescriptorFactory.withTag(3, DescriptorFactory.withProperty(TagAnnotation.class, DescriptorFactory.withTag(2, DescriptorFactory.withProperty(TagAnnotation.class, new TagAnnotationImpl(1)))))));
    }

    // Never encodes: a null value throws NullPointerException, anything else ClassCastException
    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            Encoder encoder = (Encoder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
