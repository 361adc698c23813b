package unnamed;

import com.google.protobuf.ByteString;

/** A length-delimited field's bytes as kept among a message's unknown fields. */
public final class tvf {
    public final ByteString bytes;

    public tvf(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The number of bytes. */
    public final int k() {
        return this.bytes.size();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof tvf && this.bytes.equals(((tvf) other).bytes));
    }

    @Override
    public int hashCode() {
        return this.bytes.hashCode();
    }
}
