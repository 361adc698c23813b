package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Collection copies, handed on to Kotlin's collection functions. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** A snapshot of the elements in iteration order; later changes to source do not show in it. */
    public static <T> List<T> toList(Iterable<? extends T> source) {
        return CollectionsKt.toList(source);
    }

    /** The size of a collection; for any other iterable, which cannot tell without a walk, fallback. */
    public static int sizeOrDefault(Iterable<?> source, int fallback) {
        return source instanceof java.util.Collection ? ((java.util.Collection<?>) source).size() : fallback;
    }

    /** A snapshot of the array's elements in index order; later writes to the array do not show in it. */
    public static <T> List<T> toList(T[] source) {
        return ArraysKt.toList(source);
    }
}
