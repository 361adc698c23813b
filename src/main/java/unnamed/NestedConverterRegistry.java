/*
 * Singleton adapter whose class initializer registers a nested binding chain for EncodedEvent with
 * ClassMapper when the class is first loaded.
 */
package unnamed;

public final class NestedConverterRegistry implements TypeAdapter {
    public static final NestedConverterRegistry INSTANCE = new NestedConverterRegistry();

    static {
        Class<EncodedEvent> type1 = EncodedEvent.class;
        Class<EncodedEvent> type2 = EncodedEvent.class;
        Class<EncodedEvent> type3 = EncodedEvent.class;
        Class<EncodedEvent> type4 = EncodedEvent.class;
        Class<EncodedEvent> type5 = EncodedEvent.class;
        // The chain is built inside-out: PropertyFactory(1) is innermost, then each bind and
        // withIndex pair wraps it for indices 2 through 6, with every layer bound to EncodedEvent.
        ClassMapper.register(ClassMapper.bind(EncodedEvent.class,
                ClassMapper.withIndex(6,
                ClassMapper.bind(type5, ClassMapper.withIndex(5, ClassMapper.bind(type4, ClassMapper.withIndex(4, ClassMapper.bind(type3, ClassMapper.withIndex(3, ClassMapper.bind(type2, ClassMapper.withIndex(2, ClassMapper.bind(type1, new PropertyFactory(1)))))))))))));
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
