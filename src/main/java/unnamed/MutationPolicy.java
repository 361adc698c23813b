package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Decides for a snapshot state when a new value counts as a change and how concurrent writes
 * merge; it hands both questions on to a Compose policy.
 */
public final class MutationPolicy<T> implements SnapshotMutationPolicy<T> {
    public final SnapshotMutationPolicy<T> base;

    public MutationPolicy(SnapshotMutationPolicy<T> base) {
        this.base = base;
    }

    @Override
    public boolean equivalent(T a, T b) {
        return base.equivalent(a, b);
    }

    @Override
    public T merge(T previous, T current, T applied) {
        return base.merge(previous, current, applied);
    }
}
