package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link q0j}, which has no instances to encode.
 */
public final class m3h implements ObjectEncoder {
    public static final m3h a = new m3h();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a q0j.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + q0j.class.getName());
    }
}
