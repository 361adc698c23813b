package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality of possibly-null values. */
public final class te5 {
    private te5() {
    }

    /** Whether a and b are both null or equal by a.equals(b). */
    public static boolean d(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
