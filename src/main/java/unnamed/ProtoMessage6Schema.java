/*
 * Registers a Protobuf field layout when the class loads and exposes one shared instance. Its
 * single method never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoMessage6Schema implements nc7
{
    public static final ProtoMessage6Schema instance;
    
    static {
        instance = new ProtoMessage6Schema();
        // Nests tags 4, 3 and 2 around a ValueCodec for tag 1. The result is not kept.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(4, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))));
    }
    
    @Override
    public final void a(final Object o, final Object o2) {
        // A null value ends in a NullPointerException. Any other value raises a
        // ClassCastException.
        if (o == null) {
            // The cast still rejects a context of the wrong type.
            final ObjectEncoderContext context = (ObjectEncoderContext)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
