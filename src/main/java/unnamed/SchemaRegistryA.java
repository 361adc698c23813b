package unnamed;

public final class SchemaRegistryA implements ValueEncoder {
    public static final SchemaRegistryA INSTANCE = new SchemaRegistryA();

    static {
        Schemas.install(Schemas.bindClass(RecordType.class,
                Schemas.atLevel(6, Schemas.bindClass(RecordType.class,
                Schemas.atLevel(5, Schemas.bindClass(RecordType.class,
                Schemas.atLevel(4, Schemas.bindClass(RecordType.class,
                Schemas.atLevel(3, Schemas.bindClass(RecordType.class,
                Schemas.atLevel(2, Schemas.bindClass(RecordType.class, new RecordCodec(1)))))))))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
