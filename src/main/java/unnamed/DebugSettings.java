package unnamed;

/** Process-wide debug switch of the ads code; off until someone turns it on. */
public final class DebugSettings {
    public static final DebugSettings INSTANCE = new DebugSettings();

    public volatile boolean enabled;

    private DebugSettings() {
    }
}
