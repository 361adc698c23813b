package unnamed;

import com.google.crypto.tink.internal.BigIntegerEncoding;

import java.math.BigInteger;

/** Big integers as the unsigned big-endian bytes that key protos hold. */
public final class BigIntegerUtil {
    private BigIntegerUtil() {
    }

    public static byte[] toUnsignedBytes(BigInteger value) {
        return BigIntegerEncoding.toUnsignedBigEndianBytes(value);
    }
}
