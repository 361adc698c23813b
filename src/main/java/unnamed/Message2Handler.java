/*
 * Provides a singleton ObjectEncoder whose class initializer registers a nested chain of
 * ClassMapper bindings, all keyed on the Protobuf annotation class. encode never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.Protobuf;

public final class Message2Handler implements ObjectEncoder {
    public static final Message2Handler INSTANCE = new Message2Handler();

    static {
        // Static fields and blocks run in textual order when the class loads, so INSTANCE already
        // exists before this registration runs, and the registration happens once.
        Class message2Type = Protobuf.class;

        // Java evaluates the innermost call first: ValueCodec(1) is bound, then wrapped at level 2
        // and bound again, and so on up to level 5, and only the outermost binding is passed to
        // register.
        ClassMapper.register(ClassMapper.bind(message2Type,
                ClassMapper.wrap(5,
                        ClassMapper.bind(message2Type,
                                ClassMapper.wrap(4,
                                        ClassMapper.bind(message2Type,
                                                ClassMapper.wrap(3,
                                                        ClassMapper.bind(message2Type,
                                                                ClassMapper.wrap(2,
                                                                        ClassMapper.bind(message2Type,
                                                                                new ValueCodec(1)
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
        ));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null value leads to throw null, which raises NullPointerException, while any other
        // value raises ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encoder = (ObjectEncoderContext) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
