package unnamed;

import java.math.BigInteger;

/** Numbers read from bytes. */
public final class ByteMath {
    private ByteMath() {
    }

    /** The bytes as an unsigned big-endian number. */
    public static BigInteger fromUnsignedBytes(byte[] bytes) {
        return new BigInteger(1, bytes);
    }
}
