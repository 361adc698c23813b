package unnamed;

/** Loads the emoji font and tells the callback how it ended. */
public interface EmojiFontProvider {
    void load(ProviderCallback callback);
}
