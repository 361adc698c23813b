package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link b9i}, which has no instances to encode.
 */
public final class e2g implements ObjectEncoder {
    public static final e2g a = new e2g();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a b9i.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + b9i.class.getName());
    }
}
