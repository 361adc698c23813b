/*
 * At class load, registers a nested ClassMapper chain tagged with Protobuf and numbered from 7
 * down to 1. It also provides an encode that has no success path.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class ListSchemaRegistry implements com.google.firebase.encoders.ObjectEncoder
{
    public static final ListSchemaRegistry INSTANCE = new ListSchemaRegistry();

    static {
        // ValueCodec(1) is innermost, and each wrap adds the next number outward, ending with 7.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(7, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(6, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(5, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(4, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))))))))));
    }

    public ListSchemaRegistry() {
    }

    @Override
    public final void encode(final Object o, final Object obj) {
        // A null object raises NullPointerException through throw null, and any other object
        // raises ClassCastException.
        if (o == null) {
            final ValueSink sink = (ValueSink) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
