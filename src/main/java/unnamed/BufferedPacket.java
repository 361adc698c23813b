package unnamed;

/**
 * A 188-byte transport packet held back in the queue, with the tracker of the PES packet it
 * belongs to, or null when it belongs to none.
 */
public final class BufferedPacket {
    public final byte[] data;
    public final PacketTracker tracker;

    public BufferedPacket(byte[] data, PacketTracker tracker) {
        this.data = data;
        this.tracker = tracker;
    }
}
