package unnamed;

import com.google.protobuf.ByteString;

/**
 * Immutable bytes, such as a message's unknown fields. Backed by protobuf's ByteString.
 */
public final class ByteSequence {
    public static final ByteSequence EMPTY = new ByteSequence(ByteString.EMPTY);
    public final ByteString bytes;

    public ByteSequence(ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return this.bytes.size();
    }

    /**
     * These bytes followed by the other's; either side may be empty.
     */
    public ByteSequence concat(ByteSequence other) {
        if (other.size() == 0) {
            return this;
        }
        if (size() == 0) {
            return other;
        }
        return new ByteSequence(this.bytes.concat(other.bytes));
    }
}
