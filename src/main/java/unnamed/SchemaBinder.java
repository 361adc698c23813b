/*
 * Object encoder whose class initializer registers a nested chain of Protobuf-annotation bindings.
 * Its encode method supports no object.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaBinder implements ObjectEncoder {
    public static final SchemaBinder INSTANCE = new SchemaBinder();

    static {
        // Runs once at class load. ValueCodec(1) is bound, then wrapped and rebound with 2, 4, 5
        // and 6, innermost first.
        ClassMapper.register(ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(6, ClassMapper.bind(Protobuf.class,
                        ClassMapper.wrap(5, ClassMapper.bind(Protobuf.class,
                                ClassMapper.wrap(4, ClassMapper.bind(Protobuf.class,
                                        ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))))));
    }

    // No encoding is provided for this type; every call ends in an exception.
    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) obj2;
            // The cast of obj2 runs before the throw, so an argument that is not a context yields
            // ClassCastException rather than NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
