package unnamed;

public final class MapSchemaRegistry implements TypeAdapter
{
    public static final MapSchemaRegistry INSTANCE = new MapSchemaRegistry();

    static {
        ClassMapper.register(ClassMapper.attachType(MapRecord.class, ClassMapper.attachIndex(3, ClassMapper.attachType(MapRecord.class, ClassMapper.attachIndex(2, ClassMapper.attachType(MapRecord.class, new MapRecordFactory(1)))))));
    }

    public MapSchemaRegistry() {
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
