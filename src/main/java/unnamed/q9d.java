package unnamed;

import com.google.protobuf.ByteString;

/** An immutable byte string, handed on to protobuf's ByteString. */
public final class q9d {
    public final ByteString bytes;

    public q9d(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The number of bytes. */
    public int d() {
        return bytes.size();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof q9d && ((q9d) obj).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }
}
