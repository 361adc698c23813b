/*
 * Singleton object encoder whose class initializer registers, through ClassMapper, a Protobuf
 * binding around a single wrap level.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaRegistryC implements ObjectEncoder {
    public static final SchemaRegistryC INSTANCE = new SchemaRegistryC();

    static {
        // The wrap level 2 sits between the outer and inner bind of Protobuf.class, and the
        // innermost value is a ValueCodec built with 1.
        ClassMapper.register(ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))));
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
