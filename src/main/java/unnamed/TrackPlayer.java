package unnamed;

/** A player of an offloaded audio track; events queues what it tells its listeners. */
public final class TrackPlayer {
    public final EventQueue events;

    public TrackPlayer(EventQueue events) {
        this.events = events;
    }
}
