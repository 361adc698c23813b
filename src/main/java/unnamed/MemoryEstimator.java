package unnamed;

/**
 * The memory estimator a camera config carries. The config only stores it; each config gets its
 * own, so it compares by identity.
 */
public final class MemoryEstimator {
}
