package unnamed;

public final class SchemaBinder implements TypeAdapter {
    public static final SchemaBinder INSTANCE = new SchemaBinder();

    static {
        DescriptorChain.build(DescriptorChain.bind(FieldTag.class,
                DescriptorChain.tagged(6, DescriptorChain.bind(FieldTag.class,
                        DescriptorChain.tagged(5, DescriptorChain.bind(FieldTag.class,
                                DescriptorChain.tagged(4, DescriptorChain.bind(FieldTag.class,
                                        DescriptorChain.tagged(2, DescriptorChain.bind(FieldTag.class, new TagValue(1)))))))))));
    }

    // No encoding is provided for this type; every call ends in an exception.
    @Override // unnamed.TypeAdapter
    public final void apply(Object obj, Object obj2) {
        if (obj == null) {
            Encoder encoder = (Encoder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
