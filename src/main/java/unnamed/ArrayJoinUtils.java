package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Joins array elements into one string.
 */
public final class ArrayJoinUtils {
    private ArrayJoinUtils() {
    }

    /**
     * Joins the bytes, each turned to text by transform, with separator between them. defaults is
     * the bit mask of the arguments left at their defaults: bit 0 makes the separator ", ", bit 5
     * drops the transform so each byte prints as its decimal value. The prefix, postfix, limit and
     * truncation marker (bits 1 to 4) always take their defaults: none, none, no limit.
     */
    public static String format(byte[] bytes, CharSequence separator, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            if (transform != null) {
                builder.append((CharSequence) transform.invoke(bytes[i]));
            } else {
                builder.append(bytes[i]);
            }
        }
        return builder.toString();
    }
}
