package unnamed;

import java.util.Set;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Fixed-size list view of the array, in its order. */
    public static List asList(Object[] items) {
        return Arrays.asList(items);
    }

    /** The size of a collection, else the given default, as a capacity for a list built from it. */
    public static int defaultCapacity(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /** Always throws: an index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The first element; an empty list throws NoSuchElementException. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** A new list of all elements but the first count; a negative count throws. */
    public static List drop(int count, Iterable iterable) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object item : iterable) {
            if (index++ >= count) {
                result.add(item);
            }
        }
        return result;
    }

    /** The bytes of the collection, in iteration order. */
    public static byte[] toByteArray(Collection collection) {
        byte[] result = new byte[collection.size()];
        int index = 0;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            result[index++] = ((Byte) iterator.next()).byteValue();
        }
        return result;
    }

    /** Immutable list of the one element. */
    public static <T> List<T> listOfOne(T element) {
        return java.util.Collections.singletonList(element);
    }

    /** A new mutable list of the items, in order. */
    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A new list of the items, in order: a copy that later changes to the source do not reach. */
    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList(defaultCapacity(iterable, 10));
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    /** A new list of the first iterable's elements followed by the second's. */
    public static ArrayList plus(Iterable first, Iterable second) {
        ArrayList result = new ArrayList();
        for (Object element : first) {
            result.add(element);
        }
        for (Object element : second) {
            result.add(element);
        }
        return result;
    }

    /** Whether the iterable holds an element equal to the given one (null matches null). */
    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    /** The element at the index, or null when the index is outside the list. */
    public static Object getOrNull(int index, List list) {
        return ListUtils.getOrNull(index, list);
    }

    /** The distinct elements in their first order. */
    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
