package unnamed;

/** The state of one in-app MP4 muxer: its track collector and whether it was released. */
public final class MuxerState {
    public final TrackCollector collector;
    public volatile boolean released;

    public MuxerState(TrackCollector collector) {
        this.collector = collector;
    }

    /** After release no more tracks may be added. */
    public void release() {
        released = true;
    }
}
