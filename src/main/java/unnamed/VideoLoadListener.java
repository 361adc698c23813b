package unnamed;

/** Told whether the video of a native ad loaded. */
public interface VideoLoadListener {
    void onLoaded();

    void onError(LoadError error);
}
