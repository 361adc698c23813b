package unnamed;

/** Told when an ad is seen: its impression and changes of its visibility. */
public interface ImpressionListener {
    void onImpression();

    void onVisibilityChanged(boolean visible);
}
