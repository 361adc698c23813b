package unnamed;

public final class NestedSchemaRegistry implements TypeAdapter
{
    public static final NestedSchemaRegistry INSTANCE = new NestedSchemaRegistry();

    static {
        ClassMapper.register(DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(11,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(10,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(9,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(8,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(7,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(6,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(5,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(4,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(3,
                DescriptorFactory.wrapType(NestedRecord.class,
                DescriptorFactory.wrapIndex(2,
                DescriptorFactory.wrapType(NestedRecord.class, new NestedRecordFactory(1)))))))))))))))))))))));
    }

    public NestedSchemaRegistry() {
    }

    @Override
    public final void write(final Object o, final Object obj) {
        if (o == null) {
            final ValueSink sink = (ValueSink) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
