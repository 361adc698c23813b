package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * An immutable list, in the manner of Guava's ImmutableList (whose constructor Guava keeps to its
 * own package): every change throws UnsupportedOperationException, and a list backed by a plain
 * array shows that array so copies can be taken from it in one step.
 */
public abstract class CollectionBuilder<E> extends AbstractList<E> implements RandomAccess {

    /** Copies the elements into dst from offset on; returns the index after the last one copied. */
    public abstract int copyIntoArray(Object[] dst, int offset);

    /** The array that holds the elements, between internalArrayStart and internalArrayEnd. */
    public abstract Object[] internalArray();

    /** Where the elements start in internalArray. */
    public abstract int internalArrayStart();

    /** Where the elements end (exclusive) in internalArray. */
    public abstract int internalArrayEnd();

    /** Whether the list shows only part of a larger backing array. */
    public abstract boolean isPartialView();

    @Override
    public final Object[] toArray() {
        return Arrays.copyOfRange(internalArray(), internalArrayStart(), internalArrayEnd(), Object[].class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T[] toArray(T[] dst) {
        int size = size();
        if (dst.length < size) {
            dst = (T[]) java.lang.reflect.Array.newInstance(dst.getClass().getComponentType(), size);
        } else if (dst.length > size) {
            dst[size] = null;
        }
        copyIntoArray(dst, 0);
        return dst;
    }

    /** An immutable copy of the elements, in their order; a null element throws NullPointerException. */
    public static CollectionBuilder copyOf(java.util.Collection<?> elements) {
        Object[] array = elements.toArray();
        for (Object element : array) {
            java.util.Objects.requireNonNull(element);
        }
        return array.length == 0 ? ImmutableStringList.EMPTY : new ImmutableStringList(array, array.length);
    }

    /** An immutable copy of the elements sorted by comparator; a null element throws NullPointerException. */
    @SuppressWarnings("unchecked")
    public static ImmutableStringList sortedCopyOf(java.util.Comparator comparator, java.util.Collection<?> elements) {
        Object[] array = elements.toArray();
        for (Object element : array) {
            java.util.Objects.requireNonNull(element);
        }
        Arrays.sort(array, comparator);
        return array.length == 0 ? ImmutableStringList.EMPTY : new ImmutableStringList(array, array.length);
    }

    /** Throws NullPointerException when the list is null. */
    public static void validate(CollectionBuilder<?> list) {
        java.util.Objects.requireNonNull(list);
    }

    /** A builder that collects elements for a new immutable list. */
    public static ValueListBuilder create() {
        return new ValueListBuilder();
    }
}
