/*
 * Rejects every value it is asked to encode; the static block registers a Protobuf binding with
 * ClassMapper once, when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class FailFastConsumer implements ObjectEncoder {
    public static final FailFastConsumer INSTANCE = new FailFastConsumer();

    static {
        ClassMapper.register(ClassMapper.bind(Protobuf.class, new ValueCodec(1)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // encode never returns normally: a null value raises NullPointerException through throw
        // null, and any other value raises ClassCastException.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
