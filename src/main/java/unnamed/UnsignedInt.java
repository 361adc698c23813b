package unnamed;

/** A 32-bit value read as unsigned, from 0 to 2^32 - 1. */
public final class UnsignedInt {
    public final int data;

    public UnsignedInt(int data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(data);
    }
}
