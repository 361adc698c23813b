/*
 * Registers a nested chain of Protobuf bindings with ClassMapper when the class is initialised,
 * and exposes an ObjectEncoder singleton whose encode throws on every path.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class FourFieldRecordRegistrar implements ObjectEncoder {
    public static final FourFieldRecordRegistrar INSTANCE = new FourFieldRecordRegistrar();

    @Override
    public final void encode(Object object, Object encoderObj) {
        // A null object ends in a NullPointerException from throw null, and any other object ends
        // in ClassCastException.
        if (object == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) encoderObj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The chain is built inside out: ValueCodec(1) is bound first, then each wrap, with
        // arguments 2, 3 and 4, adds another Protobuf binding around it.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(4, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))));
    }
}
