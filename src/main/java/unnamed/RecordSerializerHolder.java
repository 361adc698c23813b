/*
 * Exposes one shared encoder through INSTANCE. Class loading runs the static block once, which
 * nests bind and wrap calls around a ValueCodec and registers the result with ClassMapper.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class RecordSerializerHolder implements ObjectEncoder {
    /**
     * Because static initializers run in source order, this instance exists before registration
     * runs.
     */
    public static final RecordSerializerHolder INSTANCE = new RecordSerializerHolder();

    static {
        // Both locals hold the same class literal and only feed the nested bind calls.
        Class<Protobuf> innerClass = Protobuf.class;
        Class<Protobuf> middleClass = Protobuf.class;
        // Registers Protobuf wrapped three levels deep, tagged 1 innermost, then 2, then 3.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(3, ClassMapper.bind(middleClass, ClassMapper.wrap(2, ClassMapper.bind(innerClass, new ValueCodec(1)))))));
    }

    @Override
    public final void encode(Object o, Object o1) {
        if (o == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) o1;
            throw null;
        }
        throw new ClassCastException();
    }
}
