package unnamed;

/** Argument and state checks. */
public final class Checks {
    private Checks() {
    }

    /** Two nulls are equal; otherwise first.equals(second) decides. */
    public static boolean areEqual(Object first, Object second) {
        return ObjectEquality.areEqual(first, second);
    }

    /** Returns the string when it has at least one character; null or "" throws. */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Always throws IllegalStateException with the message; called where a value is missing. */
    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException when the state is not as expected. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The same as checkState(message, expression). */
    public static void check(String message, boolean expression) {
        checkState(message, expression);
    }

    /** Throws IllegalStateException with the message when the state is not as expected. */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Returns value, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Returns value, or throws NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index <= size (a position between elements). */
    public static void checkPosition(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }

    /** Same as checkNotNull: the value itself; null throws NullPointerException. */
    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    /** Same as checkNotEmpty: the string itself; null or "" throws IllegalArgumentException. */
    public static String notEmpty(String value) {
        return checkNotEmpty(value);
    }

    /** Returns the string when it has at least one character; null or "" throws with the message. */
    public static String checkNotEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }

    /** Same as checkNotNull: the value itself; null throws NullPointerException. */
    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }
}
