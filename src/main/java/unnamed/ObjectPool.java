/*
 * Contract for a pool that creates objects and takes them back through recycle.
 */
package unnamed;

public interface ObjectPool {
    Object create();

    void recycle(final Object obj);
}
