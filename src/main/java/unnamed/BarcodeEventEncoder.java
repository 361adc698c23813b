package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link BarcodeEvent}, which has no instances to encode.
 */
public final class BarcodeEventEncoder implements ObjectEncoder {
    public static final BarcodeEventEncoder INSTANCE = new BarcodeEventEncoder();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a BarcodeEvent.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + BarcodeEvent.class.getName());
    }
}
