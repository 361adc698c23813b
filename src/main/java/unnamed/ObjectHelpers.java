/*
 * Delegates to Objects.equals: true when both are null, else a.equals(b).
 */
package unnamed;

import java.util.Objects;

/** Equality of possibly-null objects. */
public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
