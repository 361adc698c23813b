/*
 * Registers, when the class loads, a chain of Protobuf bindings numbered 1 to 6, built from the
 * innermost outward, through ClassMapper.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class DefaultFieldRegistry implements nc7 {
    public static final DefaultFieldRegistry INSTANCE = new DefaultFieldRegistry();

    static {
        Class<Protobuf> cls = Protobuf.class;
        // The ValueCodec tagged 1 is the innermost link, and each wrap from 2 to 6 encloses the
        // binding before it.
        ClassMapper.register(ClassMapper.bind(cls, ClassMapper.wrap(6, ClassMapper.bind(cls, ClassMapper.wrap(5, ClassMapper.bind(cls, ClassMapper.wrap(4, ClassMapper.bind(cls, ClassMapper.wrap(3, ClassMapper.bind(cls, ClassMapper.wrap(2, ClassMapper.bind(cls, new ValueCodec(1)))))))))))));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
