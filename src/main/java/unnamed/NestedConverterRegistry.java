/*
 * Registers a Protobuf binding chain once, at class load, that nests six levels. ValueCodec(1) is
 * bound to Protobuf and wrapped with 2, and each further bind and wrap adds levels 3 through 6.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class NestedConverterRegistry implements ObjectEncoder {
    public static final NestedConverterRegistry INSTANCE = new NestedConverterRegistry();

    static {
        Class<Protobuf> type1 = Protobuf.class;
        Class<Protobuf> type2 = Protobuf.class;
        Class<Protobuf> type3 = Protobuf.class;
        Class<Protobuf> type4 = Protobuf.class;
        Class<Protobuf> type5 = Protobuf.class;
        ClassMapper.register(ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(6,
                ClassMapper.bind(type5, ClassMapper.wrap(5, ClassMapper.bind(type4, ClassMapper.wrap(4, ClassMapper.bind(type3, ClassMapper.wrap(3, ClassMapper.bind(type2, ClassMapper.wrap(2, ClassMapper.bind(type1, new ValueCodec(1)))))))))))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // encode has no normal return: a null object throws NullPointerException through throw
        // null, and anything else throws ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
