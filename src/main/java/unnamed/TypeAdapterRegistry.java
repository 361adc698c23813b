package unnamed;

public final class TypeAdapterRegistry implements TypeAdapter {
    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

    static {
        // Runs once at class load, registering the nested ProtoMessage6 mapping under indices 3
        // and 2.
        ClassMapper.register(ClassMapper.of(ProtoMessage6.class, ClassMapper.withIndex(3, ClassMapper.of(ProtoMessage6.class, ClassMapper.withIndex(2, ClassMapper.of(ProtoMessage6.class, new ValueCodec(1)))))));
    }

    @Override
    public final void write(Object value, Object encoder) {
        // write never returns: a null value throws NullPointerException and any other value throws
        // ClassCastException.
        if (value == null) {
            Encoder output = (Encoder) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
