package unnamed;

public final class ListSchemaRegistry implements TypeAdapter
{
    public static final ListSchemaRegistry INSTANCE = new ListSchemaRegistry();

    static {
        ClassMapper.register(ClassMapper.bindType(ListRecord.class, ClassMapper.bindIndex(7, ClassMapper.bindType(ListRecord.class, ClassMapper.bindIndex(6, ClassMapper.bindType(ListRecord.class, ClassMapper.bindIndex(5, ClassMapper.bindType(ListRecord.class, ClassMapper.bindIndex(4, ClassMapper.bindType(ListRecord.class, ClassMapper.bindIndex(3, ClassMapper.bindType(ListRecord.class, ClassMapper.bindIndex(2, ClassMapper.bindType(ListRecord.class, new ListRecordFactory(1)))))))))))))));
    }

    public ListSchemaRegistry() {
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
