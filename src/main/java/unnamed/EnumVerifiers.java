package unnamed;

import com.google.protobuf.Internal;

/**
 * Range checks for the enum fields of the lite messages, passed in their message info. The enums'
 * values are named only in the messages' schemas, which the source leaves empty, so a field's
 * number is kept whatever it is, as for an open enum.
 */
public final class EnumVerifiers {
    public static final Internal.EnumVerifier ENUM_FIELD_VERIFIER = number -> true;

    /** RenderSettings' mode: numbers 0 and 1 are known, any other goes to the unknown fields. */
    public static final Internal.EnumVerifier MODE_VERIFIER = number -> number >= 0 && number <= 1;

    /** RenderSettings' shape: numbers 0 to 2 are known. */
    public static final Internal.EnumVerifier SHAPE_VERIFIER = number -> number >= 0 && number <= 2;

    /** RenderSettings' unit: numbers 0 to 2 are known. */
    public static final Internal.EnumVerifier UNIT_VERIFIER = number -> number >= 0 && number <= 2;

    private EnumVerifiers() {
    }
}
