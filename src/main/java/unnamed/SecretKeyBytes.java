package unnamed;

/** Secret key material; the bytes are kept in a KeyHolder of their own. */
public final class SecretKeyBytes {
    public final KeyHolder bytes;

    public SecretKeyBytes(byte[] keyBytes) {
        this.bytes = KeyHolder.copyOf(keyBytes);
    }
}
