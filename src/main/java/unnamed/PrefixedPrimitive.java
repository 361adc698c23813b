package unnamed;

import java.util.Arrays;

/** A raw primitive with the prefix its key's outputs carry. */
public final class PrefixedPrimitive {
    public final KeyPrimitive primitive;
    private final byte[] prefix;

    public PrefixedPrimitive(KeyPrimitive primitive, byte[] prefix) {
        this.primitive = primitive;
        this.prefix = Arrays.copyOf(prefix, prefix.length);
    }

    /** A copy of the prefix. */
    public byte[] getPrefix() {
        return Arrays.copyOf(prefix, prefix.length);
    }
}
