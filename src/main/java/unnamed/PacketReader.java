package unnamed;

/**
 * The reader of one track's packets. Until it is locked by the first packet read, the session may
 * set the timestamp and sequence number the track starts at.
 */
public final class PacketReader {
    public volatile boolean locked;
    public volatile long firstTimestamp = -9223372036854775807L;
    public volatile int firstSequenceNumber = -1;
}
