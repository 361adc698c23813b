package unnamed;

/** DER length octets. */
public abstract class LengthCodec {
    /** How many octets encode length: 1 below 128, else 1 plus its big-endian byte count. */
    public static int sizeOf(int length) {
        if (length < 128) {
            return 1;
        }
        int count = 1;
        int rest = length;
        while ((rest >>>= 8) != 0) {
            count++;
        }
        return 1 + count;
    }
}
