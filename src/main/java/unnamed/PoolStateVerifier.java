package unnamed;

/**
 * Records whether a pooled object has been given back to its pool, so use after release fails.
 */
public final class PoolStateVerifier {
    public volatile boolean released;
}
