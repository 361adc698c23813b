/*
 * Exposes a single shared ObjectEncoder whose class initializer registers a Protobuf binding to
 * ValueCodec(1) with ClassMapper, once, after INSTANCE is built.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeCheckedConsumer implements ObjectEncoder {
    public static final TypeCheckedConsumer INSTANCE = new TypeCheckedConsumer();

    static {
        ClassMapper.register(ClassMapper.bind(Protobuf.class, new ValueCodec(1)));
    }

    @Override // unnamed.TypeAdapter
    public final void encode(Object resolvedObject, Object input) {
        // encode never completes normally: throw null raises NullPointerException for null, and
        // every other input raises ClassCastException.
        if (resolvedObject == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) input;
            throw null;
        }
        throw new ClassCastException();
    }
}
