package unnamed;

/**
 * A deferred load of a player, carrying the load generation it was scheduled for; kind picks the
 * player: 1 an mpv view, which loads only if no newer load has started meanwhile; 4 a libVLC view,
 * whose startPlayback likewise ignores a generation that is no longer current.
 */
public final class SeekRetryTask implements Runnable {
    public final Object view;
    public final long generation;
    public final int kind;

    public SeekRetryTask(Object view, long generation, int kind) {
        this.view = view;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                ((MpvPlayerView) this.view).loadFile(this.generation);
                return;
            case 4:
                ((VideoPlayerView) this.view).startPlayback(this.generation);
                return;
            default:
                throw new IllegalStateException("SeekRetryTask kind " + this.kind);
        }
    }
}
