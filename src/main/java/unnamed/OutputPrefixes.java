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

    /**
     * The prefix of an output prefix type: TINK's own, LEGACY and CRUNCHY the legacy one,
     * RAW none. Prefixed types need the id.
     */
    public static KeyBytes prefixFor(OutputPrefixType outputPrefix, Integer idRequirement) {
        switch (outputPrefix) {
            case TINK:
                return KeyBytes.copyOf(tinkPrefix(idRequirement).data);
            case LEGACY:
            case CRUNCHY:
                return KeyBytes.copyOf(legacyPrefix(idRequirement).data);
            default:
                return KeyBytes.copyOf(EMPTY_PREFIX.data);
        }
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

    /** The output prefix type that carries variant. */
    public static OutputPrefixType toOutputPrefix(Variant variant) {
        return variant.outputPrefix();
    }
}
