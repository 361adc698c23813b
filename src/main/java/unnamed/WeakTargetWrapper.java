package unnamed;

import java.lang.ref.WeakReference;

/** A target held weakly for its owner. */
public final class WeakTargetWrapper {
    public final TargetOwner owner;
    public final WeakReference reference;

    public WeakTargetWrapper(TargetOwner owner, WeakReference reference) {
        this.owner = owner;
        this.reference = reference;
    }
}
