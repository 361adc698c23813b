package unnamed;

/** Holds the sink whose track's stream events are relayed. */
public final class TrackCallbackHost {
    public final AudioTrackSink sink;

    public TrackCallbackHost(AudioTrackSink sink) {
        this.sink = sink;
    }
}
