package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum check that {@link StatusProto}'s schema names for its type field. The type's values are
 * named only in the schema, which the source leaves empty, so any number is kept, as for an open
 * enum.
 */
public final class StatusTypeVerifier {
    public static final Internal.EnumVerifier INSTANCE = number -> true;

    private StatusTypeVerifier() {
    }
}
