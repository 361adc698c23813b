package unnamed;

/**
 * Follows one PES packet of a transport stream while its 188-byte pieces arrive. The packet is
 * complete once receivedLength reaches expectedLength; a packet cut short by a new start on the
 * same PID is discarded.
 */
public final class PacketTracker {
    public final int expectedLength;
    public int receivedLength;
    public boolean complete;
    public boolean discarded;

    public PacketTracker(int expectedLength) {
        this.expectedLength = expectedLength;
    }
}
