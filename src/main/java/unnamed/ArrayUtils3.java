package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** List builders, handed on to Kotlin's collection functions. */
public final class ArrayUtils3 {
    private ArrayUtils3() {
    }

    /** A read-only list of the elements in order; its toString lists them as "[a, b, c]". */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** A new mutable list of the elements in order. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(ArraysKt.asList(elements));
    }

    /** The size of a collection, or fallback for an iterable of unknown size. */
    public static int sizeOr(Iterable<?> iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }
}
