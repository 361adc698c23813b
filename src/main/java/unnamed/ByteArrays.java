package unnamed;

/** Joins byte arrays end to end. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] joined = new byte[length];
        int position = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, joined, position, part.length);
            position += part.length;
        }
        return joined;
    }

    /** A copy of data, or null for null. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** Same length and bytes; two nulls are equal. */
    public static boolean areEqual(byte[] first, byte[] second) {
        return java.util.Arrays.equals(first, second);
    }

    /** A hash of the contents; 0 for null. */
    public static int hashOf(byte[] data) {
        return java.util.Arrays.hashCode(data);
    }
}
