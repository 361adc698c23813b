/*
 * Holds a single shared ObjectEncoder whose class initializer registers a nested Protobuf binding
 * with ClassMapper; its encode method never produces output.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class DataEncoder implements ObjectEncoder {
    /**
     * Assigned in the static block before the ClassMapper registration runs.
     */
    public static final DataEncoder INSTANCE;

    static {
        DataEncoder dataEncoder = new DataEncoder();
        INSTANCE = dataEncoder;
        // Built from the inside out: ValueCodec(1) is bound to Protobuf, wrapped with 2, bound
        // again, wrapped with 3, bound again, and then registered once when the class is
        // initialized.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))));
    }

    // Never encodes: a null value throws NullPointerException, anything else ClassCastException
    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
