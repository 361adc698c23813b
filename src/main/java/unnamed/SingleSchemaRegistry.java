package unnamed;

public final class SingleSchemaRegistry implements TypeAdapter
{
    public static final SingleSchemaRegistry INSTANCE = new SingleSchemaRegistry();

    static {
        ClassMapper.register(ClassMapper.attachType(MapRecord.class, ClassMapper.attachIndex(2, ClassMapper.attachType(MapRecord.class, new MapRecordFactory(1)))));
    }

    public SingleSchemaRegistry() {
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
