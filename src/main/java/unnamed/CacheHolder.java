/*
 * Holds one shared BoundedCache instance, created with the argument 10.
 */
package unnamed;

public final class CacheHolder {
    public final BoundedCache cache = new BoundedCache(10);
}
