package unnamed;

import java.util.Objects;

/** Equality helper: two values are equal when both are null or equals says so. */
public abstract class t3k {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
