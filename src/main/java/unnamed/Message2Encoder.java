/*
 * Singleton ObjectEncoder. Loading the class builds a nested chain of Protobuf bindings from
 * ClassMapper.bind and ClassMapper.wrap around a ValueCodec, then registers that chain.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Message2Encoder implements ObjectEncoder {

    public static final Message2Encoder INSTANCE;

    static {
        Message2Encoder encoder = new Message2Encoder();
        INSTANCE = encoder;
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) {
        if (value == null) {
            // Only the context is cast; encoding never completes.
            ObjectEncoderContext encoder = (ObjectEncoderContext) context;
            throw null;
        }
        // A non-null value is rejected here before any field is written.
        throw new ClassCastException();
    }
}
