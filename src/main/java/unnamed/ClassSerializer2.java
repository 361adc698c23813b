/*
 * Singleton ObjectEncoder; loading the class registers with ClassMapper a chain of Protobuf
 * bindings wrapped at 3 and then 2 around ValueCodec(1).
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassSerializer2 implements ObjectEncoder {

    /**
     * Single shared instance, created before the static registration block runs.
     */
    public static final ClassSerializer2 INSTANCE = new ClassSerializer2();

    static {
        ClassMapper.register(
                ClassMapper.bind(Protobuf.class,
                        ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class,
                                ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class,
                                        new ValueCodec(1))))))
        );
    }

    @Override
    public final void encode(Object message, Object writer) {
        if (message == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) writer;
            throw null;
        }
        throw new ClassCastException();
    }

}
