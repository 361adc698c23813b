package unnamed;

public final class SimpleTypeAdapter implements TypeAdapter {
    public static final SimpleTypeAdapter INSTANCE = new SimpleTypeAdapter();

    static {
        ClassMapper.register(ClassMapper.of(ProtoMessage6.class, new ValueCodec(1)));
    }

    @Override
    public final void write(Object value, Object encoder) {
        // write never returns: null throws NullPointerException and anything else throws
        // ClassCastException.
        if (value == null) {
            Encoder output = (Encoder) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
