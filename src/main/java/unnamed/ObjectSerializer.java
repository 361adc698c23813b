/*
 * Singleton ObjectEncoder whose class initializer registers, through ClassMapper, a binding built
 * from the Protobuf annotation type and a ValueCodec; encode writes nothing to its output.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ObjectSerializer implements ObjectEncoder {

    public static final ObjectSerializer INSTANCE = new ObjectSerializer();

    static {
        Class<Protobuf> type = Protobuf.class;
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(type, new ValueCodec(1)))));
    }

    @Override
    public final void encode(Object obj, Object output) {
        // A null object ends in NullPointerException from throw null; any other object ends in
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
