package unnamed;

import java.util.Arrays;

/** Copies of parts of arrays. */
public final class ArrayCopies {
    private ArrayCopies() {
    }

    /**
     * Copies the elements from fromIndex (inclusive) to toIndex (exclusive) into a new array of the
     * same component type; an end past the array's size is rejected rather than padded.
     */
    public static <T> T[] copyRange(T[] array, int fromIndex, int toIndex) {
        if (toIndex > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }
}
