package unnamed;

import androidx.media3.common.util.Util;

/** Binary searches over sorted arrays. */
public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * Index of the last element below value (or equal to it when inclusive); -1 when every element
     * is above it.
     */
    public static int floorIndex(long[] sortedValues, long value, boolean inclusive) {
        return Util.binarySearchFloor(sortedValues, value, inclusive, false);
    }
}
