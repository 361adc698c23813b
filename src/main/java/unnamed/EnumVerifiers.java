package unnamed;

import com.google.protobuf.Internal;

/**
 * Range checks for the enum fields of the lite messages, passed in their message info. The enums'
 * values are named only in the messages' schemas, which the source leaves empty, so a field's
 * number is kept whatever it is, as for an open enum.
 */
public final class EnumVerifiers {
    public static final Internal.EnumVerifier ENUM_FIELD_VERIFIER = number -> true;

    private EnumVerifiers() {
    }
}
