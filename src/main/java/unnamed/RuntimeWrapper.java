package unnamed;

/**
 * Reads memory figures from a Runtime: usedMemory() is the heap in use, maxMemory() the most the
 * heap may grow to, both in bytes.
 */
public final class RuntimeWrapper {
    public final Runtime runtime;

    public RuntimeWrapper(Runtime runtime) {
        this.runtime = runtime;
    }

    public final long usedMemory() {
        return runtime.totalMemory() - runtime.freeMemory();
    }

    public final long maxMemory() {
        return runtime.maxMemory();
    }
}
