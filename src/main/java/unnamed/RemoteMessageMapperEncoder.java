package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Object encoder registered for {@link RemoteMessageMapper}, which has no instances to encode.
 */
public final class RemoteMessageMapperEncoder implements ObjectEncoder {
    public static final RemoteMessageMapperEncoder INSTANCE = new RemoteMessageMapperEncoder();

    /**
     * Always throws: a null value gives NullPointerException, and any other value gives
     * ClassCastException, since no value is a RemoteMessageMapper.
     */
    @Override
    public final void encode(Object value, Object encoder) {
        ObjectEncoderContext context = (ObjectEncoderContext) encoder;
        if (value == null) {
            throw new NullPointerException("value");
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + RemoteMessageMapper.class.getName());
    }
}
