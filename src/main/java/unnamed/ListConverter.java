package unnamed;

public final class ListConverter implements TypeAdapter {
    public static final ListConverter INSTANCE = new ListConverter();

    static {
        final Class<ItemRecordType> kClass = ItemRecordType.class;
        ClassMapper.register(DescriptorFactory.ofClass(ItemRecordType.class, DescriptorFactory.withTag(2, DescriptorFactory.ofClass(kClass, new RecordMapper(1)))));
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
