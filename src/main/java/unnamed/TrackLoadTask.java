package unnamed;

/**
 * The load of one track's packets. The session hands it the position and packet timestamp to
 * resume from after a seek.
 */
public abstract class TrackLoadTask implements LoadTask {
    public final SessionTrack track;
    public final PacketReader packetReader = new PacketReader();
    public volatile long seekPositionUs = -9223372036854775807L;
    public volatile long seekTimestamp = -9223372036854775807L;

    protected TrackLoadTask(SessionTrack track) {
        this.track = track;
    }
}
