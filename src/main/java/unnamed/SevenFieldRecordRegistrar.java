/*
 * Registers a seven-level nested chain of Protobuf bindings with ClassMapper when the class is
 * initialised, and exposes an ObjectEncoder singleton whose encode throws on every path.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SevenFieldRecordRegistrar implements ObjectEncoder {
    public static final SevenFieldRecordRegistrar INSTANCE = new SevenFieldRecordRegistrar();

    @Override
    public final void encode(Object object, Object encoderObj) {
        // A null object ends in a NullPointerException from throw null, and any other object ends
        // in ClassCastException, so no call returns normally.
        if (object == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) encoderObj;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // The chain is built inside out: ValueCodec(1) is bound first, then six wraps with
        // arguments 2 through 7 each add a Protobuf binding, and only the outermost result is
        // registered.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(7, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(6, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(5, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(4, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(Protobuf.class, ClassMapper.wrap(2, ClassMapper.bind(Protobuf.class, new ValueCodec(1)))))))))))))));
    }
}
