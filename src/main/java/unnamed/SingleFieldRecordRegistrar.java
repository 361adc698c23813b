/*
 * Registers a single Protobuf binding around ValueCodec(1) with ClassMapper when the class is
 * initialised, and exposes an ObjectEncoder singleton whose encode throws on every path.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class SingleFieldRecordRegistrar implements ObjectEncoder {
    public static final SingleFieldRecordRegistrar INSTANCE = new SingleFieldRecordRegistrar();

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
        ClassMapper.register(ClassMapper.bind(Protobuf.class, new ValueCodec(1)));
    }
}
