package unnamed;

/** Owner of targets that it hands out weakly held, through {@link WeakTargetWrapper}. */
public final class TargetOwner {
}
