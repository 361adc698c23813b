package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link v75}, which has no instances to encode.
 */
public final class y2g implements ObjectEncoder {
    public static final y2g a = new y2g();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a v75.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + v75.class.getName());
    }
}
