package unnamed;

public final class TypeRegistrar implements TypeAdapter {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();


    @Override
    public void encode(Object value, Object target) {
        // No value is ever encoded: null fails after the context cast, anything else is the wrong type.
        if (value == null) {
            Encoder encoder = (Encoder) target;
            throw null;
        }
        throw new ClassCastException();
    }


    static {
        // Registers the descriptor for RecordType once, when the class loads, by wrapping a
        // TagMapper(1) descriptor in tag 2.
        Class<RecordType> recordType = RecordType.class;
        Registry.register(DescriptorFactory.describe(RecordType.class, DescriptorFactory.tagged(2, DescriptorFactory.describe(recordType, new TagMapper(1)))));
    }
}
