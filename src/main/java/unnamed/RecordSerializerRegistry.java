/*
 * Singleton ObjectEncoder that registers one Protobuf descriptor built from ValueCodec(1) with
 * ClassMapper; encode writes nothing and throws for every input.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class RecordSerializerRegistry implements ObjectEncoder {
    public static final RecordSerializerRegistry INSTANCE = new RecordSerializerRegistry();

    static {
        // Registers the Protobuf mapping once, when the class initializes.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, new ValueCodec(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Null input throws a NullPointerException through throw null; anything else throws a
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext output = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
