/*
 * Encoder singleton whose class initialization registers a Protobuf binding with ClassMapper.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SimpleTypeAdapter implements ObjectEncoder {
    public static final SimpleTypeAdapter INSTANCE = new SimpleTypeAdapter();

    static {
        // Runs once, when the class is first initialized, for example on the first access to
        // INSTANCE, binding Protobuf to a new ValueCodec.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, new ValueCodec(1)));
    }

    @Override
    public final void encode(Object value, Object encoder) {
        // encode never returns: null throws NullPointerException and anything else throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext output = (ObjectEncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
