/*
 * Singleton ObjectEncoder whose static block registers nested Protobuf-annotated descriptors
 * through ClassMapper once, when the class initializes. encode never returns normally; any
 * non-null value gets a ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class MessageTypeAdapter implements ObjectEncoder {
    public static final MessageTypeAdapter INSTANCE = new MessageTypeAdapter();

    static {
        // Runs once, when the class is first initialized, registering nested Protobuf descriptors.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))));
    }

    @Override
    public final void encode(Object value, Object encoder) {
        if (value == null) {
            ObjectEncoderContext target = (ObjectEncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
