package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistrar implements ObjectEncoder {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();


    @Override
    public void encode(Object value, Object target) {
        // No value is ever encoded: null fails after the context cast, anything else is the wrong type.
        if (value == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }


    static {
        // Registers the descriptor for Protobuf once, when the class loads, by wrapping a
        // TagMapper(1) descriptor in tag 2.
        Class<Protobuf> recordType = Protobuf.class;
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(recordType, new ValueCodec(1)))));
    }
}
