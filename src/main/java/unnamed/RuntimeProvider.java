package unnamed;

/**
 * Supplies the JVM's Runtime; wrapper() gives it wrapped for memory figures (MultiTaskInvoker
 * case 1).
 */
public final class RuntimeProvider {
    public final Runtime get() {
        return Runtime.getRuntime();
    }

    public final RuntimeWrapper wrapper() {
        return (RuntimeWrapper) new MultiTaskInvoker(this, 1).invoke();
    }
}
