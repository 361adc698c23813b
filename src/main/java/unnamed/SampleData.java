package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/**
 * A byte buffer read from front to back, its bytes open as {@link #data}. Reading hands on to
 * media3's ParsableByteArray, which wraps the same array.
 */
public final class SampleData {
    public final byte[] data;
    public final ParsableByteArray bytes;

    public SampleData(int size) {
        this.data = new byte[size];
        this.bytes = new ParsableByteArray(this.data);
    }

    public void setPosition(int position) {
        bytes.setPosition(position);
    }

    /** Bytes from this index on are not read; at most the array's length. */
    public void setLimit(int limit) {
        bytes.setLimit(limit);
    }

    public void skipBytes(int count) {
        bytes.skipBytes(count);
    }

    public int readUnsignedShort() {
        return bytes.readUnsignedShort();
    }

    public int readUnsignedInt24() {
        return bytes.readUnsignedInt24();
    }

    /** Four bytes of seven significant bits each, as ID3 sizes are written. */
    public int readSynchSafeInt() {
        return bytes.readSynchSafeInt();
    }
}
