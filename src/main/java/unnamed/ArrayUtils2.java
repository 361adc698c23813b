package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Array helpers.
 */
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    /** Fixed-size list view of the array, in its order. */
    public static List i(Object[] array) {
        return Arrays.asList(array);
    }

    /** The bytes of first followed by those of second. */
    public static byte[] plus(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /** A new list of the bytes, boxed, in order. */
    public static List toList(byte[] bytes) {
        ArrayList list = new ArrayList(bytes.length);
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    /** Fixed-size collection view of the array, in its order. */
    public static Collection collectionOf(Object[] items) {
        return Arrays.asList(items);
    }

    /**
     * Copies source[startIndex until endIndex] into destination from destinationOffset on, and
     * returns destination.
     */
    public static byte[] copyInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /** Whether the array holds an element equal to element; null matches null. */
    public static boolean contains(Object element, Object[] array) {
        return ArraysKt.contains(array, element);
    }

    /** A new mutable list of the elements, in order. */
    public static List wrap(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** A read-only set of the elements, in their first-seen order; repeats are kept once. */
    public static Set setOf(Object[] elements) {
        return ArraysKt.toSet(elements);
    }

    /**
     * The values in decimal, joined by separator. defaults is the bit mask of the arguments left at
     * their defaults: bit 0 makes the separator ", "; prefix, postfix, limit and transform always
     * keep theirs (none).
     */
    public static String joinToString(int[] array, CharSequence separator, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        return ArraysKt.joinToString(array, separator, "", "", -1, "...", null);
    }

    /** The iterable's size when it is a collection, else the default (a capacity guess). */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.defaultCapacity(iterable, defaultSize);
    }

    /** Never returns: throws ArithmeticException, as a running index past Int.MAX_VALUE does. */
    public static void throwIndexOverflow() {
        CollectionUtils.throwIndexOverflow();
    }
}
