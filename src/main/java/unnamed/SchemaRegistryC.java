package unnamed;

public final class SchemaRegistryC implements ValueEncoder {
    public static final SchemaRegistryC INSTANCE = new SchemaRegistryC();

    static {
        Schemas.install(Schemas.bindType(ProtoMessage6.class,
                Schemas.atDepth(2, Schemas.bindType(ProtoMessage6.class, new ValueCodec(1)))));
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
