package unnamed;

/** Told when an ad load starts, succeeds or fails. */
public interface LoadListener {
    void onLoadStarted(ServiceBinding binding);

    void onLoaded();

    void onLoadFailed(LoadError error);
}
