package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Set;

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

    /** Copy of bytes[from, to). */
    public static byte[] o(byte[] bytes, int from, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }

    /** Set of the items, in first-seen order. */
    public static Set toSet(Object[] items) {
        return new LinkedHashSet(Arrays.asList(items));
    }

    /** The bytes of first followed by those of second. */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** A new list of the items that are not null, in order. */
    public static List filterNotNull(Object[] items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
