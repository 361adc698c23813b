package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link MemoryDetails}, which has no instances to encode.
 */
public final class MemoryDetailsEncoder implements ObjectEncoder {
    public static final MemoryDetailsEncoder INSTANCE = new MemoryDetailsEncoder();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a MemoryDetails.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + MemoryDetails.class.getName());
    }
}
