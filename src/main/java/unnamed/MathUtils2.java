package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Ordered copies of collections, handed on to Kotlin's collection functions. */
public final class MathUtils2 {
    private MathUtils2() {
    }

    /** A new list of the elements in their natural order. */
    public static List sorted(Iterable source) {
        return CollectionsKt.sorted(source);
    }

    /** A snapshot of the elements in iteration order. */
    public static List toList(Iterable source) {
        return CollectionsKt.toList(source);
    }
}
