package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Formats one byte as unsigned digits in the given radix, left-padded with zeros to the width of
 * 0xFF in that radix: with radix 16, byte 10 gives "0a" and byte -1 gives "ff".
 */
public final class ByteHexFormatter implements Function1<Byte, String> {
    public final int radix;
    private final int width;

    public ByteHexFormatter(int radix) {
        this.radix = RadixChecks.check(radix);
        this.width = Integer.toString(0xFF, radix).length();
    }

    @Override
    public String invoke(Byte value) {
        String digits = Integer.toString(value & 0xFF, this.radix);
        StringBuilder builder = new StringBuilder(this.width);
        for (int i = digits.length(); i < this.width; i++) {
            builder.append('0');
        }
        return builder.append(digits).toString();
    }
}
