package unnamed;

import java.util.Arrays;

/** The primitive of a wrapping key: the data key template and the wrapping key bytes. */
public final class SecretKey {
    public final KeyWrapper dataKeyTemplate;
    private final byte[] keyBytes;

    public SecretKey(KeyWrapper dataKeyTemplate, byte[] keyBytes) {
        this.dataKeyTemplate = dataKeyTemplate;
        this.keyBytes = Arrays.copyOf(keyBytes, keyBytes.length);
    }

    public byte[] keyBytes() {
        return Arrays.copyOf(keyBytes, keyBytes.length);
    }
}
