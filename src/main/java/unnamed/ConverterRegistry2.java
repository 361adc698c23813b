/*
 * Registers a chain of Protobuf bindings once, when the class loads, wrapping a ValueCodec(1) at
 * levels 2, 3 and 4. The shared INSTANCE's encode never returns normally: it throws
 * NullPointerException for a null object and ClassCastException otherwise.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class ConverterRegistry2 implements ObjectEncoder {
    public static final ConverterRegistry2 INSTANCE = new ConverterRegistry2();

    static {
        Class<Protobuf> type1 = Protobuf.class;
        Class<Protobuf> type2 = Protobuf.class;
        Class<Protobuf> type3 = Protobuf.class;
        ClassMapper.register(ClassMapper.bind(Protobuf.class, ClassMapper.wrap(4, ClassMapper.bind(type3, ClassMapper.wrap(3, ClassMapper.bind(type2, ClassMapper.wrap(2, ClassMapper.bind(type1, new ValueCodec(1)))))))));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            ObjectEncoderContext encodingContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
