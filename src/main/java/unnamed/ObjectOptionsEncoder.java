package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link ObjectOptions}, which has no instances to encode.
 */
public final class ObjectOptionsEncoder implements ObjectEncoder {
    public static final ObjectOptionsEncoder INSTANCE = new ObjectOptionsEncoder();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a ObjectOptions.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + ObjectOptions.class.getName());
    }
}
