package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** The mutation policies that snapshot states use. */
public final class MutationPolicies {
    /** Structural equality: a write of an equal value is no change. */
    public static final MutationPolicy DEFAULT = new MutationPolicy(SnapshotStateKt.structuralEqualityPolicy());

    private MutationPolicies() {
    }
}
