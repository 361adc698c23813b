package unnamed;

/** A muxer that writes MP4 in the app's own code; its state lives in {@link #state}. */
public final class InAppMuxer {
    public final MuxerState state;

    public InAppMuxer(MuxerState state) {
        this.state = state;
    }
}
