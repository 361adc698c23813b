package unnamed;

public final class ObjectSerializer implements TypeAdapter {

    public static final ObjectSerializer INSTANCE = new ObjectSerializer();

    static {
        Class<RecordType> type = RecordType.class;
        ClassMapper.build(FieldProperties.annotate(RecordType.class, FieldProperties.tagged(2, FieldProperties.annotate(type, new TagProperty(1)))));
    }

    @Override
    public final void encode(Object obj, Object output) {
        if (obj == null) {
            Encoder encoder = (Encoder) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
