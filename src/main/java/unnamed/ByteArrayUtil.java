package unnamed;

/** Byte array views of proto bytes. */
public final class ByteArrayUtil {
    private ByteArrayUtil() {
    }

    public static byte[] toByteArray(EncryptedValue value) {
        return value.bytes.toByteArray();
    }
}
