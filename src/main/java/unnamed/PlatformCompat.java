/*
 * Wraps a DelegateSource in a PlatformDelegate suited to the running platform, and holds shared
 * instances built once when the class loads.
 */
package unnamed;

public final class PlatformCompat {
    public static final PlatformCompat defaultProvider = new PlatformCompat(new KeyAdapter(3));
    public static final PlatformCompat cachedProvider = new PlatformCompat(new CachedSource(4));
    public static final PlatformCompat jsonProvider;
    public static final PlatformCompat textProvider;
    public static final PlatformCompat uniqueProvider;
    public final PlatformDelegate delegate;

    static {
        new PlatformCompat(new CommonSource(4));
        new PlatformCompat(new InlineSource(4));
        jsonProvider = new PlatformCompat(new JsonSource());
        textProvider = new PlatformCompat(new KeyPairGeneratorSource(3));
        uniqueProvider = new PlatformCompat(new ProtoDispatcher(4));
    }

    public PlatformCompat(DelegateSource source) {
        // Delegates are picked in a fixed order: PrimaryDelegate when RuntimeCheck reports
        // support, then AndroidDelegate when the java.vendor property names the Android project,
        // otherwise FallbackDelegate.
        if (RuntimeCheck.isSupported()) {
            this.delegate = new PrimaryDelegate(source);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.delegate = new AndroidDelegate(source);
        } else {
            this.delegate = new FallbackDelegate(source, 18);
        }
    }
}
