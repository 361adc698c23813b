package unnamed;

/** A 64-bit value read as unsigned, from 0 to 2^64 - 1. */
public final class UnsignedLong {
    public final long data;

    public UnsignedLong(long data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(data);
    }
}
