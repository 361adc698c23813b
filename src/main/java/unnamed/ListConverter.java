/*
 * Singleton ObjectEncoder whose class initialization registers, through ClassMapper, a binding of
 * the Protobuf annotation class around a ValueCodec(1) wrapped with 2.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ListConverter implements ObjectEncoder {
    public static final ListConverter INSTANCE = new ListConverter();

    static {
        final Class<Protobuf> kClass = Protobuf.class;
        // This registration runs once, during class initialization, together with the creation of
        // INSTANCE.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(kClass, new ValueCodec(1)))));
    }

    @Override
    public final void encode(final Object value, final Object output) {
        if (value == null) {
            final ObjectEncoderContext encoder = (ObjectEncoderContext) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
