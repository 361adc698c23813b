package unnamed;

/**
 * Turns a value into header bytes and back.
 */
public interface sx1 {
    /**
     * The bytes written for the value.
     */
    byte[] b(Object obj);

    /**
     * The value read back from bytes written by {@link #b}.
     */
    Object q(byte[] bArr);
}
