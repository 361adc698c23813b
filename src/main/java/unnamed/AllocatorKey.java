package unnamed;

/**
 * Identifies one user of a shared allocator. Keys compare by identity; the name is for logs.
 */
public final class AllocatorKey {
    public final String name;

    public AllocatorKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AllocatorKey[" + name + "]";
    }
}
