package unnamed;

import java.nio.ByteBuffer;

/**
 * The bytes put in front of a tag or ciphertext so the key that made it can be found: none for
 * NO_PREFIX, 0x00 and then the four key-id bytes (big-endian) for LEGACY and CRUNCHY, 0x01 and
 * the id for TINK.
 */
public final class OutputPrefixes {
    public static final KeyHolder EMPTY_PREFIX = new KeyHolder(new byte[0]);

    private OutputPrefixes() {
    }

    public static KeyHolder legacyPrefix(Integer idRequirement) {
        return withStartByte((byte) 0, idRequirement);
    }

    public static KeyHolder tinkPrefix(Integer idRequirement) {
        return withStartByte((byte) 1, idRequirement);
    }

    private static KeyHolder withStartByte(byte startByte, int id) {
        return new KeyHolder(ByteBuffer.allocate(5).put(startByte).putInt(id).array());
    }
}
