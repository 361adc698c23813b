/*
 * At class load, registers a Protobuf-tagged ClassMapper chain of numbers 2 and 1; encode always
 * ends in an exception.
 */
package unnamed;

public final class SingleSchemaRegistry implements com.google.firebase.encoders.ObjectEncoder
{
    public static final SingleSchemaRegistry INSTANCE = new SingleSchemaRegistry();

    static {
        ClassMapper.register(ClassMapper.bind(com.google.firebase.encoders.proto.Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(com.google.firebase.encoders.proto.Protobuf.class, new ValueCodec(1)))));
    }

    public SingleSchemaRegistry() {
    }

    @Override
    public final void encode(final Object o, final Object obj) {
        // A null object raises NullPointerException and any other object raises
        // ClassCastException.
        if (o == null) {
            final ValueSink sink = (ValueSink) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
