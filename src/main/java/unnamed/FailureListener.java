package unnamed;

/** Told when an ad request fails or a loaded ad cannot be shown. */
public interface FailureListener {
    void onRequestFailed(LoadError error);

    void onShowFailed(LoadError error);
}
