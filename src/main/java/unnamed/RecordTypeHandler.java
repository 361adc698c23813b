package unnamed;

public final class RecordTypeHandler implements TypeAdapter {
    public static final RecordTypeHandler INSTANCE = new RecordTypeHandler();

    static {
        Class recordType = RecordType.class;
        ClassMapper.register(ClassMapper.attach(RecordType.class, ClassMapper.withTag(5, ClassMapper.attach(recordType, ClassMapper.withTag(4, ClassMapper.attach(recordType, ClassMapper.withTag(3, ClassMapper.attach(recordType, ClassMapper.withTag(2, ClassMapper.attach(recordType, new RecordOption(1)))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            Encoder encoder = (Encoder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
