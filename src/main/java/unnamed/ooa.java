package unnamed;

/** Sizes in DER encoding. */
public final class ooa {
    private ooa() {
    }

    /**
     * The number of bytes the DER length field takes for a content of the given length: one byte
     * up to 127, otherwise one byte plus the bytes of the length itself.
     */
    public static int a(int length) {
        if (length < 128) {
            return 1;
        }
        int count = 1;
        for (int rest = length; rest != 0; rest >>>= 8) {
            count++;
        }
        return count;
    }
}
