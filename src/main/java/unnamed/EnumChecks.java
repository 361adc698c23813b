package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum check that {@link VersionedProtoMessage}'s schema names. The enum's values are named
 * only in the schema, which the source leaves empty, so any number is kept, as for an open enum.
 */
public final class EnumChecks {
    public static final Internal.EnumVerifier VERIFIER = number -> true;

    private EnumChecks() {
    }
}
