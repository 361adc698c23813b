package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link ati}, which has no instances to encode.
 */
public final class apg implements ObjectEncoder {
    public static final apg a = new apg();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a ati.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + ati.class.getName());
    }
}
