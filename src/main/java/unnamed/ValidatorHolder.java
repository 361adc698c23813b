/*
 * Shares one encoder instance. Its static block passes ClassMapper.register a binding built on
 * Protobuf.class, once per class load. encode completes only by throwing: NullPointerException for
 * a null holder and ClassCastException for anything else.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

/*
 * Registers the record type's field mapping when the class is loaded.
 */
public final class ValidatorHolder implements ObjectEncoder {
    public static final ValidatorHolder INSTANCE = new ValidatorHolder();

    static {
        Class<Protobuf> recordClass = Protobuf.class;
        ClassMapper.register(ClassMapper.bind(Protobuf.class,
                ClassMapper.wrap(2, ClassMapper.bind(recordClass, new ValueCodec(1)))));
    }

    @Override
    public final void encode(Object holder, Object activity) {
        if (holder == null) {
            ObjectEncoderContext args = (ObjectEncoderContext) activity;
            throw null;
        }
        throw new ClassCastException();
    }

}
