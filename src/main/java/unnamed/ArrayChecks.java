package unnamed;

/** Checks on the elements of arrays about to back an immutable collection. */
public final class ArrayChecks {
    private ArrayChecks() {
    }

    /** Throws NullPointerException naming the first of the first `length` elements that is null. */
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
