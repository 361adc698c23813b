/*
 * Exposes one shared encoder through INSTANCE. Loading the class runs the static block once, which
 * builds a nested chain of ClassMapper.bind and ClassMapper.wrap calls around a ValueCodec and
 * hands the result to ClassMapper.register.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class EventSerializerHolder implements ObjectEncoder {
    /**
     * Static initializers run in source order, so this instance exists before the registration
     * block runs.
     */
    public static final EventSerializerHolder INSTANCE = new EventSerializerHolder();

    static {
        // All three locals hold the same class literal and exist only to feed the nested bind
        // calls.
        Class<Protobuf> innerClass = Protobuf.class;
        Class<Protobuf> middleClass = Protobuf.class;
        Class<Protobuf> outerClass = Protobuf.class;
        // Registers Protobuf wrapped four levels deep, tagged 1 innermost up to 4 outermost.
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(4, ClassMapper.bind(outerClass, ClassMapper.wrap(3, ClassMapper.bind(middleClass, ClassMapper.wrap(2, ClassMapper.bind(innerClass, new ValueCodec(1)))))))));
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
