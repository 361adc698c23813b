package unnamed;

/** Told of an ad's video: start, end and muting. */
public interface VideoListener {
    void onVideoStarted();

    void onVideoEnded();

    void onMuteChanged(boolean muted);
}
