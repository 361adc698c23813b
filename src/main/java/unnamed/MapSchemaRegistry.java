/*
 * At class load, registers a Protobuf-tagged ClassMapper chain numbered from 3 down to 1; encode
 * has no success path.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class MapSchemaRegistry implements com.google.firebase.encoders.ObjectEncoder
{
    public static final MapSchemaRegistry INSTANCE = new MapSchemaRegistry();

    static {
        // ValueCodec(1) is innermost, then wraps 2 and 3 outward.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))));
    }

    public MapSchemaRegistry() {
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
