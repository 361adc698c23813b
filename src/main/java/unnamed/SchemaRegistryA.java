/*
 * Singleton object encoder whose class initializer registers, through ClassMapper, a chain of
 * Protobuf bindings nested by wrap around a ValueCodec built with 1.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaRegistryA implements ObjectEncoder {
    public static final SchemaRegistryA INSTANCE = new SchemaRegistryA();

    static {
        // The wrap levels run from 2 innermost to 6 outermost, each around a bind of
        // Protobuf.class. Registration runs once, when the class is first initialized, e.g. on
        // first access to INSTANCE.
        ClassMapper.register(ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(6, ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(5, ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(4, ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))))))));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
