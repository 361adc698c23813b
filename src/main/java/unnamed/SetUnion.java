package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Set arithmetic, handed on to Kotlin's set functions. */
public final class SetUnion {
    private SetUnion() {
    }

    /** The elements of first that are not in second, in first's order. */
    public static <T> Set<T> difference(Set<? extends T> first, Iterable<? extends T> second) {
        return SetsKt.minus((Set<T>) first, (Iterable<T>) second);
    }
}
