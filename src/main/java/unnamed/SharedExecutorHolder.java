package unnamed;

/** Holds the one SharedExecutor of the ad-signal tasks. */
public final class SharedExecutorHolder {
    public static final SharedExecutor executor = new SharedExecutor("ads-signals");

    private SharedExecutorHolder() {
    }
}
