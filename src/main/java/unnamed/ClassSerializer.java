package unnamed;

public final class ClassSerializer implements TypeAdapter {

    public static final ClassSerializer INSTANCE = new ClassSerializer();

    static {
        ClassMapper.register(
                ClassMapper.bind(ProtoMessage6.class,
                        ClassMapper.wrap(3, ClassMapper.bind(ProtoMessage6.class,
                                ClassMapper.wrap(2, ClassMapper.bind(ProtoMessage6.class,
                                        new ValueCodec(1))))))
        );
    }

    @Override
    public final void encode(Object message, Object writer) {
        if (message == null) {
            Encoder encoder = (Encoder) writer;
            throw null;
        }
        throw new ClassCastException();
    }

}
