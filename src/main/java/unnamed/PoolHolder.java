/*
 * Owns one BoundedCache, constructed with the argument 10.
 */
package unnamed;

public final class PoolHolder {
    public final BoundedCache pool = new BoundedCache(10);
}
