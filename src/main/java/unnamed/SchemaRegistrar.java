/*
 * ObjectEncoder singleton whose class initializer registers, through ClassMapper, a nested chain
 * starting from ValueCodec(1) and wrapped with numbers 2 to 6 in turn. Each level is bound to the
 * Protobuf annotation class before the next wrap.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaRegistrar implements ObjectEncoder {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        ClassMapper.register(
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
                ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))))))));
    }

    @Override
    public final void encode(Object entity, Object encoder) {
        if (entity == null) {
            ObjectEncoderContext objectEncoder = (ObjectEncoderContext) encoder;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
