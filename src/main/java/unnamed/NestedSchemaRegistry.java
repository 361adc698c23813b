/*
 * At class load, registers a Protobuf-tagged ClassMapper chain numbered from 11 down to 1, the
 * deepest of the schema registries here. encode is typed against ObjectEncoderContext and never
 * completes normally.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NestedSchemaRegistry implements ObjectEncoder
{
    public static final NestedSchemaRegistry INSTANCE = new NestedSchemaRegistry();

    static {
        // ValueCodec(1) sits innermost; each bind wraps the chain in the Protobuf annotation type,
        // and each wrap adds the next number outward until 11 is outermost.
        ClassMapper.register(ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(11,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(10,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(9,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(8,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(7,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(6,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(5,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(4,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(3,
                ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(2,
                ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))))))))))))))))));
    }

    public NestedSchemaRegistry() {
    }

    @Override
    public final void encode(final Object o, final Object obj) {
        // A null object raises NullPointerException through throw null, and any other object
        // raises ClassCastException.
        if (o == null) {
            final ObjectEncoderContext sink = (ObjectEncoderContext) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
