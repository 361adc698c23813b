package unnamed;

/**
 * Rebuilds a player view's player when the audio output it was built for changes (an HDMI or
 * digital output came or went, so passthrough formats change). Only the request it was made for
 * is rebuilt: a newer source, a stop or a reset have moved requestSerial on, and then it does
 * nothing. The position is carried over.
 */
public final class AudioCallback implements Runnable {
    public final VideoPlayerView2 view;
    public final long serial;
    public final int kind;

    public AudioCallback(VideoPlayerView2 view, long serial, int kind) {
        this.view = view;
        this.serial = serial;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoPlayerView2 view = this.view;
        if (view.requestSerial != this.serial || view.player == null) {
            return;
        }
        long position = view.player.getCurrentPosition();
        view.releasePlayer();
        // startPosition is in seconds.
        view.startPosition = position / 1000.0F;
        view.seekRetry(this.serial);
    }
}
