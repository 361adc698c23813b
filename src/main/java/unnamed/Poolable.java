package unnamed;

/**
 * An object that a pool hands out and takes back; its verifier records whether it is currently
 * released to the pool.
 */
public interface Poolable {
    PoolStateVerifier getStateVerifier();
}
