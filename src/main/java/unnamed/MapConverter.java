package unnamed;

public final class MapConverter implements TypeAdapter {
    public static final MapConverter INSTANCE = new MapConverter();

    static {
        final Class<EntryRecordType> kClass = EntryRecordType.class;
        ClassMapper.register(DescriptorFactory.ofType(EntryRecordType.class, ClassMapper.withTag(2, DescriptorFactory.ofType(kClass, new EncoderFactory(1)))));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        if (value == null) {
            final Encoder encoder = (Encoder) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
