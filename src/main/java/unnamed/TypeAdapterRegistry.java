package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeAdapterRegistry implements ObjectEncoder {
    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

    static {
        // Runs once at class load, registering the nested Protobuf mapping under indices 3
        // and 2.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))));
    }

    @Override
    public final void encode(Object value, Object encoder) {
        // encode never returns: a null value throws NullPointerException and any other value throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext output = (ObjectEncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
