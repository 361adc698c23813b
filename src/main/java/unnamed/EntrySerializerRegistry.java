/*
 * Singleton ObjectEncoder whose class initializer registers a chain of Protobuf descriptors with
 * ClassMapper once, when the class first loads; encode writes nothing to its context.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class EntrySerializerRegistry implements ObjectEncoder {
    public static final EntrySerializerRegistry INSTANCE = new EntrySerializerRegistry();

    static {
        // Registers Protobuf descriptors for field indices 1 through 8, each one wrapping the
        // descriptor built for the previous index.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(8, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(7, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(6, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(5, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(4, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))))))))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null object ends in a NullPointerException from throw null, and any other object in a
        // ClassCastException, so every call throws.
        if (obj == null) {
            ObjectEncoderContext output = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
