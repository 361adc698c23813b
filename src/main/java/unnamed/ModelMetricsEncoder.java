package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link ModelMetrics}, which has no instances to encode.
 */
public final class ModelMetricsEncoder implements ObjectEncoder {
    public static final ModelMetricsEncoder INSTANCE = new ModelMetricsEncoder();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a ModelMetrics.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + ModelMetrics.class.getName());
    }
}
