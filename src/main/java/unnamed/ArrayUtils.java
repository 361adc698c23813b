package unnamed;

import java.util.Arrays;

public abstract class ArrayUtils {
    /**
     * The result keeps first's runtime array type. For example, lengths 2, 3 and 1 give 6. A null
     * part throws NullPointerException, and an element that type can't hold makes arraycopy throw
     * ArrayStoreException.
     */
    public static Object[] concat(Object[] first, Object[]... rest) {
        int total = first.length;
        for (Object[] part : rest) {
            total += part.length;
        }
        Object[] result = Arrays.copyOf(first, total);
        int offset = first.length;
        for (Object[] part : rest) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }
}
