package unnamed;

/** App-wide settings of the web view loaders: flags.current() is the looper their work runs on. */
public final class AppConfig {
    public static final AppConfig CONFIG = new AppConfig(new LooperSource("WebViewLoader"));

    public final LooperSource flags;

    public AppConfig(LooperSource flags) {
        this.flags = flags;
    }
}
