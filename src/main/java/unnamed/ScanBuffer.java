package unnamed;

/**
 * A byte array read from front to back: the data, a read position and a limit. Multi-byte values
 * are read big-endian unless the method says little-endian.
 */
public class ScanBuffer {
    public byte[] data;
    private int position;
    private int limit;

    public ScanBuffer(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** Makes limit bytes readable from position 0, growing the array if it is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("Position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public long readUnsignedInt() {
        return ((data[position++] & 0xFFL) << 24)
                | ((data[position++] & 0xFFL) << 16)
                | ((data[position++] & 0xFFL) << 8)
                | (data[position++] & 0xFFL);
    }

    public int readLittleEndianInt() {
        return (data[position++] & 0xFF)
                | ((data[position++] & 0xFF) << 8)
                | ((data[position++] & 0xFF) << 16)
                | ((data[position++] & 0xFF) << 24);
    }

    public long readLittleEndianUnsignedInt() {
        return readLittleEndianInt() & 0xFFFFFFFFL;
    }

    public long readLittleEndianLong() {
        long low = readLittleEndianUnsignedInt();
        long high = readLittleEndianUnsignedInt();
        return (high << 32) | low;
    }
}
