package unnamed;

/** The crash reporter's entry point; custom keys go through keys. */
public final class CrashlyticsHolder {
    public final CustomKeys keys;

    public CrashlyticsHolder(CustomKeys keys) {
        this.keys = keys;
    }
}
