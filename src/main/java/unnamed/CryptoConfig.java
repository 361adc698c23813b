package unnamed;

/**
 * How key handling is configured for the process. mode is 0 (every algorithm allowed) until a
 * configuration is registered and sets it.
 */
public final class CryptoConfig {
    public static volatile int mode;

    private CryptoConfig() {
    }
}
