package unnamed;

import com.google.protobuf.Internal;

/**
 * The enum check that {@link StatusMessage}'s schema names for its label field. The label's
 * values are named only in the schema, which the source leaves empty, so any number is kept, as
 * for an open enum.
 */
public final class StatusFields {
    public static final Internal.EnumVerifier DEFAULT_LABEL = number -> true;

    private StatusFields() {
    }
}
