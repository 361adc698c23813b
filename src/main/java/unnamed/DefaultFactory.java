package unnamed;

import com.google.firebase.encoders.EncodingException;

/**
 * The encoder used for a type that has none registered: kind 5 refuses the value, naming its
 * type.
 */
public final class DefaultFactory implements nc7 {
    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
