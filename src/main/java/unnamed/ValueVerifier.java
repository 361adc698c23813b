package unnamed;

import com.google.protobuf.Internal;

/**
 * Range checks for the enum fields of the lite messages, passed in their message info. The enums'
 * values are named only in the messages' schemas, which the source leaves empty, so a field's
 * number is kept whatever it is, as for an open enum.
 */
public final class ValueVerifier implements Internal.EnumVerifier {
    /** The check for the mode fields. */
    public static final ValueVerifier MODE_VERIFIER = new ValueVerifier();

    private ValueVerifier() {
    }

    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
