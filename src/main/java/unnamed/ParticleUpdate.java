package unnamed;

/**
 * A spoiler span asked to reveal itself. Its segments are found by its identity hash, which their
 * keys carry as ParticleKey.spanIdentity.
 */
public final class ParticleUpdate {
    /** The identity its segments' keys carry. */
    public final int identity() {
        return System.identityHashCode(this);
    }
}
