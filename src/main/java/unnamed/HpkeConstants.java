package unnamed;

import java.nio.charset.StandardCharsets;

/** HPKE (RFC 9180) labels and KEM ids, as bytes. */
public final class HpkeConstants {
    public static final byte[] KEM_LABEL = "KEM".getBytes(StandardCharsets.UTF_8);
    public static final byte[] HPKE_V1_LABEL = "HPKE-v1".getBytes(StandardCharsets.UTF_8);
    /** DHKEM(P-256, HKDF-SHA256). */
    public static final byte[] P256_KEM_ID = toBigEndian(2, 0x0010);
    /** DHKEM(P-384, HKDF-SHA384). */
    public static final byte[] P384_KEM_ID = toBigEndian(2, 0x0011);
    /** DHKEM(P-521, HKDF-SHA512). */
    public static final byte[] P521_KEM_ID = toBigEndian(2, 0x0012);

    private HpkeConstants() {
    }

    /** value as `length` big-endian bytes; throws when it does not fit. */
    public static byte[] toBigEndian(int length, int value) {
        if (length > 4 || value < 0 || (length < 4 && value >= (1 << (8 * length)))) {
            throw new IllegalArgumentException("value " + value + " does not fit in " + length + " bytes");
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >>> (8 * (length - 1 - i)));
        }
        return bytes;
    }
}
