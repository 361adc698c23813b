package unnamed;

public abstract class BitUtil {
    // Five-bit field starting at the given shift.
    public static final int extractBits(int raw, int shift) {
        return raw >> shift & 31;
    }

}
