package unnamed;

/**
 * A pool that hands out instances and takes them back for reuse.
 */
public interface InstancePool {
    Object obtain();

    boolean recycle(Object instance);
}
