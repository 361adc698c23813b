package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NullSafeCastChecker implements ObjectEncoder {
    public static final NullSafeCastChecker INSTANCE = new NullSafeCastChecker();

    static {
        Class<Protobuf> cls = Protobuf.class;
        // Runs once when the class loads, so the Protobuf binding is registered before
        // INSTANCE is first used.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(cls, new ValueCodec(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
