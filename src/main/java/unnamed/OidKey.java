package unnamed;

import java.util.Arrays;

/** The contents octets of an object identifier as a map key: equal when the octets are. */
public final class OidKey {
    public final byte[] contents;
    private final int hash;

    public OidKey(byte[] contents) {
        this.contents = contents;
        this.hash = Arrays.hashCode(contents);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OidKey && Arrays.equals(contents, ((OidKey) obj).contents);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
