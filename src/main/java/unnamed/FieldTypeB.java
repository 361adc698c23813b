package unnamed;

import com.google.protobuf.Internal;

/**
 * The range check of an enum field of EventBatch. The enum's values are named only in the
 * message's schema, which the source leaves empty, so any number is kept, as for an open enum.
 */
public final class FieldTypeB {
    public static final Internal.EnumVerifier ENUM_VERIFIER = number -> true;

    private FieldTypeB() {
    }
}
