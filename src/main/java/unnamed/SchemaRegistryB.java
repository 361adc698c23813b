package unnamed;

public final class SchemaRegistryB implements ValueEncoder {
    public static final SchemaRegistryB INSTANCE = new SchemaRegistryB();

    static {
        Schemas.install(SchemaFactory.bind(Message2.class, new Option(1)));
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
