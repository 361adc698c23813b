package unnamed;

import com.google.common.base.Preconditions;

/** Index checks of the immutable lists, handed on to Guava's Preconditions. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** Returns index if it is a valid element index of a list of size; throws IndexOutOfBoundsException otherwise. */
    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    public static void checkPositionRange(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}
